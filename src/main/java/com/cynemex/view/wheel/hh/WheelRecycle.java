package com.cynemex.view.wheel.hh;

import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * 保持和复用滚轮的视图项，分别收集有内容的视图项和空视图项
 */
public class WheelRecycle {
	// 包装的循环列表，他们被重新使用
	private List<View> recycledItems;

	// 带有空视图项的包装的循环列表
	private List<View> emptyItems;

	// 滚轮视图
	private WheelView wheelView;

	/**
	 * Both caches start as null and are created on the first recycled view, so every read goes
	 * through null-checking helpers.
	 */
	public WheelRecycle(WheelView wheelView) {
		this.wheelView = wheelView;
	}

	/**
	 * 获取列表的第一项，并且删除它
	 * 
	 * @param list
	 *            列表，view都保存到列表中
	 * @return 第一项，列表为空时返回null
	 */
	private View takeFirst(List<View> list) {
		View view = null;
		if (list != null && list.size() > 0) {
			view = list.get(0);
			list.remove(0);
		}
		return view;
	}

	/**
	 * 添加视图项到列表中
	 * 
	 * @param view
	 *            被添加：view项
	 * @param list
	 *            列表，这个view项会被添加
	 * @return 修改过的列表
	 */
	private List<View> addToList(View view, List<View> list) {
		if (list == null) {
			list = new LinkedList<View>();
		}
		list.add(view);
		return list;
	}

	/**
	 * 清除指定的视图项，将被添加到循环项中或者空视图项中去
	 * 
	 * @param view
	 *            删除掉的视图项
	 * @param index
	 *            使用当前的index来决定将被添加到哪个列表中
	 */
	private void recycleView(View view, int index) {
		int itemsCount = wheelView.getViewAdapter().getItemsCount();
		// In a cyclic wheel every index maps to a real item, so views outside the bounds are still
		// kept as content views rather than empty ones.
		if (index >= 0 && index < itemsCount || wheelView.isCyclic()) {
			// 将索引映射到目标项
			while (index < 0) {
				index += itemsCount;
			}
			;
			// For example, -1 with 5 items becomes 4.
			index %= itemsCount;
			recycledItems = addToList(view, recycledItems);
		} else {
			// 它为空
			emptyItems = addToList(view, emptyItems);
		}
	}

	/**
	 * 回收不需要的items，根据滚轮中的位置和当前位置 范围来判断可以用于回收的wheel中的item
	 * 
	 * @param layout
	 *            用作的容器，此容器中的项包含视图
	 * @param firstItem
	 *            当前滚轮的第一项
	 * @param range
	 *            当前显示的项目范围
	 * @return 第一项的位置
	 */
	public int recycleItems(LinearLayout layout, int firstItem,
			ItemsRange range) {
		int index = firstItem;
		// The counter i only advances when a child is kept, because removing a child shifts the
		// next one into slot i.
		for (int i = 0; i < layout.getChildCount();) {
			if (!range.contains(index)) {
				recycleView(layout.getChildAt(i), index);
				layout.removeViewAt(i);
				// Only views removed from the front move the first index forward. For example,
				// with firstItem 3 and a range starting at 5, two leading views are dropped and 5
				// is returned.
				if (i == 0) {
					firstItem++;
				}
			} else {
				i++;
			}
			index++;
		}
		return firstItem;
	}

	/**
	 * 获取下一个给定条目的循环，如果循环项列表为空，返回空
	 * 
	 * @return 条目的view项，下一个能够复用的view.
	 */
	public View getItem() {
		return takeFirst(recycledItems);
	}

	/**
	 * 获取一个空条目用的view
	 * 
	 * @return the view bean, or null if nothing in the empty items
	 */
	public View getEmptyItem() {
		return takeFirst(emptyItems);
	}

	/**
	 * 清理缓存
	 */
	public void clearAll() {
		if (recycledItems != null) {
			recycledItems.clear();
		}
		if (emptyItems != null) {
			emptyItems.clear();
		}
	}
}
