/*
 * Holds destination and url for the homework screen and maps them to and from a Bundle under the
 * keys "destination" and "url". fromBundle throws IllegalArgumentException when either key is
 * missing or maps to null. Here the constructor order is destination then url, the reverse of
 * WebViewFragmentArgs, so positional calls must follow this order.
 */
package com.valtaza.mhss_staff.ui.fragments.homework

import android.os.Bundle
import androidx.navigation.NavArgs

data class HomeworkFragmentArgs(
    val destination: String,
    val url: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("destination", this.destination)
        result.putString("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeworkFragmentArgs {
            // Sets the class loader so parcelled contents are unpacked with this class's loader
            // before keys are read.
            bundle.classLoader = HomeworkFragmentArgs::class.java.classLoader
            val __destination: String
            // destination is checked first, so when both keys are absent the error names
            // destination.
            if (bundle.containsKey("destination")) {
                __destination = bundle.getString("destination")
                    ?: throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
            }
            val __url: String
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                    ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return HomeworkFragmentArgs(__destination, __url)
        }
    }
}
