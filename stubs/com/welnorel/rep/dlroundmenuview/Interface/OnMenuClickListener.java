/*
 * Stand-in for the click listener of DLRoundMenuView (com.welnorel.rep.dlroundmenuview), which is
 * not served by the package registries. A Java interface, so that Kotlin callers may use both an
 * object expression and the SAM-constructor form (TiltAirlineSettingsFragment). The sibling
 * OnMenuTouchListener is the first commit's and stays in src/main.
 */
package com.welnorel.rep.dlroundmenuview.Interface;

public interface OnMenuClickListener {
    /** position: 0 up, 1 right, 2 down, 3 left; -1 for the centre button. */
    void OnMenuClick(int position);
}
