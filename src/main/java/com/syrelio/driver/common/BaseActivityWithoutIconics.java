package com.syrelio.driver.common;

/**
 * A BaseActivity whose layouts use no icon font; the app carries no icon-font inflater, so the
 * two behave alike.
 */
public class BaseActivityWithoutIconics extends BaseActivity {
}
