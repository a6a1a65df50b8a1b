// Stand-in for contrarywind WheelView's WheelAdapter (com.contrarywind:wheelview, not served): the items a WheelView picks from.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
