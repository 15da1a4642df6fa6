/* Stand-in for the sign-in library's data-binding mapper: the app uses none of its layouts. */
package com.valtaza.usersys.lib;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
