package com.cynemex.view.wheel.hh;

/**
 * Supplies the wheel's item count, the length of its longest item, and the text of each item by
 * index.
 */
public interface WheelAdapter {

    /** Gets items count */
    public int getItemsCount();
    
    /**get max length of items*/
    public int getMaximumLength();
    
    /**Gets a string item by the specified index*/
    public String getItem(int index);
}
