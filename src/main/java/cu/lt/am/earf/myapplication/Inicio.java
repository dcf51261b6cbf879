/*
 * Start screen fragment: it inflates its layout and shows the bundled index.html asset in a
 * zoomable WebView.
 */
package cu.lt.am.earf.myapplication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class Inicio extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.fragment_inicio, container, false);
        // goes to resource in assets
        WebView web = view.findViewById(R.id.webView);
        String url = "file:///android_asset/" + "index.html";
        web.loadUrl(url);

        web.setWebChromeClient(new WebChromeClient());
        // Pinch zoom needs both built-in controls and setSupportZoom.
        web.getSettings().setBuiltInZoomControls(true);
        web.getSettings().setSupportZoom(true);
        // The wide viewport with overview mode fits the page to the screen width when it first
        // loads.
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLoadWithOverviewMode(true);

        return view;
    }
}
