/*
 * Dialog that shows the privacy policy in a WebView. newInstance stores the language in the
 * arguments, and onViewCreated reads it back, loading the French page for "fr" and the English
 * page otherwise. A close button dismisses the dialog.
 */
package com.evvatia.w.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.evvatia.w.R;

public class PrivacyDialogFragment extends DialogFragment {
    private WebView webView;
    private View _view;

    public static PrivacyDialogFragment newInstance(String language) {
        PrivacyDialogFragment frag = new PrivacyDialogFragment();
        Bundle args = new Bundle();
        args.putString("language", language);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Touching outside the dialog also closes it, as well as the close button.
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_terms, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        _view = view;

        // Falls back to "en" when no language was stored. Any value other than "fr", including a
        // missing one, selects the English page.
        String language = getArguments().getString("language", "en");

        final Button close = (Button) _view.findViewById(R.id.btnClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        webView = (WebView) _view.findViewById(R.id.webView);
        // Exceptions thrown while starting the load are caught and ignored, so the dialog stays
        // open without a page.
        try {
            webView.loadUrl(language.equals("fr") ?
                    "https://privacy.example/pp-fr" :
                    "https://privacy.example/pp-en"
            );
        }
        catch (Exception ignored) {}
    }
}
