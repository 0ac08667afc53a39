// Stand-in for SwipeMenuLayout (cn.ljp.swipemenu), which no registry here serves:
// told when the menu opens or closes.
package cn.ljp.swipemenu;

public interface SwipeMenuStateListener {
    void menuIsOpen(boolean show);
}
