/*
 * Shows one bundled HTML article in a WebView, loaded from the app's assets and set up for pinch
 * zoom with the page scaled to fit the screen.
 */
package cu.lt.am.earf.myapplication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class ArticuloMuestra extends Fragment {

    String url;
    WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_articulo_muestra, container, false);
        url = "file:///android_asset/articulos/himnoar.html";
        WebView webView = view.findViewById(R.id.webArticulo);
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        // Together with overview mode, the page is laid out at its own width and opens zoomed out
        // to fit.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        return view;
    }
}
