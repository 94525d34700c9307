/*
 * Shows a web page inside the app, using the url argument passed by the dashboard's navigation
 * action. onCreateView inflates the layout, turns on JavaScript and DOM storage, and reads the
 * address. onViewCreated then starts the load and installs a WebViewClient. That client follows
 * links inside the same WebView and shows the loader1 view from the start of each page load until
 * it finishes.
 */
package com.valtaza.mhss_staff.ui.fragments.dashboard

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.valtaza.mhss_staff.databinding.FragmentWebViewBinding

class WebViewFragment : Fragment() {

    /**
     * Stays empty until onCreateView reads the url argument.
     */
    var webUrl:String=""
    private var _binding: FragmentWebViewBinding? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWebViewBinding.inflate(inflater, container, false)
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled=true
        // With a default given, getString returns an empty string when the key is absent, while
        // requireArguments throws if the fragment was created with no arguments at all.
        webUrl = requireArguments().getString("url","")
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            loadWebView(view.findNavController())
        }catch (e:Exception){

        }

    }
    private fun loadWebView(navController: NavController) {
        binding.webview.loadUrl(webUrl)
        binding.webview.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url.toString()
                view?.loadUrl(url)
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?
            ) {
                // Every page load, including a followed link, shows the loader again, and
                // onPageFinished hides it.
                binding.loader1.isVisible = true
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.loader1.isVisible = false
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
        binding.webview.stopLoading()
    }
}
