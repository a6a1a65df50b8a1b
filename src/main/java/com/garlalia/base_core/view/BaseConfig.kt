package com.garlalia.base_core.view

/**
 * How BaseActivity sets up a screen: its content layout (0: none, the screen sets its own), an
 * optional title-bar layout put above the content (0 or -1: none), the status bar's icon colour
 * and the status bar's colour (null: transparent, the screen draws under it).
 */
class BaseConfig private constructor(
    val layoutResId: Int,
    val titleBarLayoutResId: Int,
    val statusBarMode: StatusBarMode,
    val statusBarColor: Int?
) {

    constructor(layoutResId: Int) : this(layoutResId, 0, StatusBarMode.DARK, null)

    constructor(getLayoutResID: Int, statusBarMode: StatusBarMode) :
            this(getLayoutResID, 0, statusBarMode, null)

    constructor(contentViewLayoutId: Int, titleBarViewLayoutId: Int, barStyle: StatusBarMode) :
            this(contentViewLayoutId, titleBarViewLayoutId, barStyle, null)

    constructor(statusBarMode: StatusBarMode, statusBarColor: Int) : this(0, 0, statusBarMode, statusBarColor)

    enum class StatusBarMode {
        /** dark icons, for light status bars */
        DARK,

        /** light icons, for dark status bars */
        LIGHT
    }
}
