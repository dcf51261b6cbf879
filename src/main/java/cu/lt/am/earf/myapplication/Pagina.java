package cu.lt.am.earf.myapplication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * One tab page showing the asset at its position in its section's urls.
 */
public class Pagina extends Fragment {
    private int page;
    private String title;

    // Una instancia newInstance para puedan ser agregados los valores
    public static Pagina newInstance(int page, String title) {
        Pagina pagina = new Pagina();
        Bundle arg = new Bundle();
        arg.putInt("someInt", page);
        arg.putString("someTitle", title);
        // Values go in arguments rather than fields so they are restored when the system recreates
        // the fragment.
        pagina.setArguments(arg);
        return pagina;
    }

    // Funcion que coge la posición del webview en assets
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Throws if the fragment was created without newInstance, because getArguments is then
        // null.
        page  = getArguments().getInt("someInt", 0);
        title = getArguments().getString("someTitle");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.fragment_pagina, container, false);
        // Reads the urls kept by its section, which stay its own after Back.
        String url =  "file:///android_asset/" + getParentFragment().getArguments().getStringArray("urls")[page];
        WebView web = view.findViewById(R.id.webView);
        web.loadUrl(url);

        web.setWebChromeClient(new WebChromeClient());
        web.getSettings().setBuiltInZoomControls(true);
        web.getSettings().setSupportZoom(true);
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLoadWithOverviewMode(true);

        return view;
    }
}
