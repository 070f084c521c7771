/*
 * Carries a map event code with up to four untyped payloads. Each longer constructor chains to the
 * next shorter one and then sets one more field, so any payload not passed stays null.
 */
package com.syrelio.driver.event;

/**
 * 地图事件: a type and up to four payloads in the order given, e.g. 205 (obj1 = AMapLocation).
 */
public class MapEvent {
    /**
     * Receivers switch on this code and cast the obj fields to match it.
     */
    public int type;
    public Object obj1;
    public Object obj2;
    public Object obj3;
    public Object obj4;

    public MapEvent(int type) {
        this.type = type;
    }

    public MapEvent(int type, Object obj1) {
        this.type = type;
        this.obj1 = obj1;
    }

    public MapEvent(int type, Object obj1, Object obj2) {
        this(type, obj1);
        this.obj2 = obj2;
    }

    public MapEvent(int type, Object obj1, Object obj2, Object obj3) {
        this(type, obj1, obj2);
        this.obj3 = obj3;
    }

    public MapEvent(int type, Object obj1, Object obj2, Object obj3, Object obj4) {
        this(type, obj1, obj2, obj3);
        this.obj4 = obj4;
    }
}
