package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout 1.1.x's SpinnerStyle. Only Translate (the header or footer moves
 * in with the content) is used, and it is the only way this stand-in's layout moves them.
 */
public enum SpinnerStyle {
  Translate
}
