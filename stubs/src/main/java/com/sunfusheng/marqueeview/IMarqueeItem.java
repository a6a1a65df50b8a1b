// Stand-in for sunfusheng MarqueeView's IMarqueeItem (not served): an item that gives the text MarqueeView shows.
package com.sunfusheng.marqueeview;

public interface IMarqueeItem {
    CharSequence marqueeMessage();
}
