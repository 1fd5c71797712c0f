package com.valmenix.meifabao.ui.fragment;

/**
 * The booking tab's page under its second name: the same fragment as WebViewFragment (its binding
 * binds the same views).
 */
public class StoreBookingFragment extends WebViewFragment {
}
