/*
 * Holds the two string navigation arguments for the web view screen, url and destination, and
 * converts them to and from a Bundle under the keys "url" and "destination". fromBundle reverses
 * toBundle and requires both keys with non-null values, so a Bundle built by toBundle reads back
 * as an equal instance.
 */
package com.valtaza.mhss_staff.ui.fragments.dashboard

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
        val url: String,
        val destination: String
) : NavArgs {
        fun toBundle(): Bundle {
                val result = Bundle()
                result.putString("url", this.url)
                result.putString("destination", this.destination)
                return result
        }

        companion object {
                @JvmStatic
                fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
                        // Sets the class loader before any key is read, so parcelled contents are
                        // unpacked with this class's loader.
                        bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
                        val __url : String
                        // A missing key and a key mapped to null fail with different messages, so
                        // the exception text tells the two cases apart.
                        if (bundle.containsKey("url")) {
                                __url = bundle.getString("url") ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                        } else {
                                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
                        }
                        val __destination : String
                        // url is checked before destination, so when both are absent the error
                        // names url.
                        if (bundle.containsKey("destination")) {
                                __destination = bundle.getString("destination") ?: throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
                        } else {
                                throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
                        }
                        return WebViewFragmentArgs(__url, __destination)
                }
        }
}
