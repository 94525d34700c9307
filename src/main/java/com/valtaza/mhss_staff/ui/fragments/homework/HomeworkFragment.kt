/*
 * Shows the staff homework page in an embedded WebView. onCreateView inflates the shared web view
 * layout and enables JavaScript and DOM storage. It also builds webUrl, passing the stored user id
 * as the sid query parameter. onViewCreated then loads that address and attaches a WebViewClient
 * that shows the loader1 progress view while a page loads. Page errors are left to the default
 * handling.
 */
package com.valtaza.mhss_staff.ui.fragments.homework

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.valtaza.mhss_staff.databinding.FragmentWebViewBinding
import com.valtaza.mhss_staff.utils.AppPreferenceValue
import com.valtaza.mhss_staff.utils.Constants

class HomeworkFragment() : Fragment() {

    private var _binding: FragmentWebViewBinding? = null
    private val binding get() = _binding!!
    /**
     * Stays empty until onCreateView assigns it, so loading depends on onCreateView having run
     * first.
     */
    var webUrl = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWebViewBinding.inflate(inflater, container, false)
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        // The !! makes a null preferences instance throw here instead of later.
        val appPrefs =
            AppPreferenceValue.getInstance(requireContext())!!
        // The user id goes into the query string exactly as it is read.
        val sid = appPrefs.getDataFromPreference(Constants.USER_ID)
        webUrl =
            "https://school.example/portal/staff/andapi/homeworks.php?sid=$sid";
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Any exception thrown while starting the load is caught and dropped, so no error
            // reaches the user.
            loadWebView(view.findNavController())
        } catch (e: Exception) {
        }
    }

    private fun loadWebView(navController: NavController) {
        binding.webview.loadUrl(webUrl)
        binding.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // If request is null, this becomes the text "null", because toString on a nullable
                // value returns "null" rather than throwing.
                val url = request?.url.toString()
                view?.loadUrl(url)
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // loader1 appears at every page start and hides in onPageFinished, so it covers
                // each navigation inside the view, not only the first load.
                binding.loader1.visibility = View.VISIBLE
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.loader1.visibility = View.GONE
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any page load still in progress when the fragment is destroyed.
        binding.webview.stopLoading()
    }
}
