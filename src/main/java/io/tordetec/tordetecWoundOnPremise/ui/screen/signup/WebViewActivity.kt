package io.tordetec.tordetecWoundOnPremise.ui.screen.signup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import io.tordetec.common.ui.base.AbsActivity
import io.tordetec.tordetecWoundOnPremise.R
import kotlin.reflect.KClass

/**
 * Shows the web page whose URL it is opened with (e.g. reset password) inside the app.
 */
class WebViewActivity : AbsActivity<WebViewModel>() {

    companion object {
        private const val EXTRA_URL = "extra_url"

        fun open(context: Context, url: String) {
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra(EXTRA_URL, url))
        }
    }

    override fun provideViewModelClass(): KClass<WebViewModel> = WebViewModel::class

    override fun provideLayoutId(): Int? = R.layout.activity_web_view

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<WebView>(R.id.webViewWV).apply {
            // Links stay in this view instead of opening a browser.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            intent.getStringExtra(EXTRA_URL)?.let { loadUrl(it) }
        }
    }

    override fun initListeners() {}

    override fun showNoInternetError() {}

    override fun onKeyboardOpen() {}

    override fun onKeyboardClose() {}
}
