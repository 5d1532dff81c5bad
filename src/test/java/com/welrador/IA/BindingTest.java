/*
 * Checks the generated view bindings against the app's layouts. Each inflate call must give a root
 * whose bound fields carry the expected ids. Binding a layout from which required views were
 * removed must throw an exception that names a missing id.
 */
package com.welrador.IA;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welrador.IA.databinding.*;

import org.junit.Test;

public class BindingTest extends AppTest {
    @Test
    public void eachLayoutInflatesAndBindsItsViews() {
        LayoutInflater inflater = LayoutInflater.from(app);
        ActivityMainBinding main = ActivityMainBinding.inflate(inflater);
        // In activity_main the root view itself is bound as the main field.
        assertSame(main.getRoot(), main.main);
        assertEquals(R.id.web1, main.web1.getId());
        assertEquals(R.id.ad_view_container, main.adViewContainer.getId());
        assertEquals(R.id.progressBar, ActivitySplashscreenBinding.inflate(inflater).progressBar.getId());
        FrameLayout parent = new FrameLayout(app);
        // With attachToParent true, the inflated root is added to the given parent.
        assertSame(parent, ActivityWebViewBinding.inflate(inflater, parent, true).getRoot().getParent());
        assertEquals(R.id.btn_retry, CheckInternetDialogBinding.inflate(inflater).btnRetry.getId());
        assertNotNull(DialogAdConfirmationCustomBinding.inflate(inflater).getRoot());
        assertNotNull(DialogNotificationCustomBinding.inflate(inflater).getRoot());
        assertEquals(R.id.welcomeText3, DialogTermsPrivacyBinding.inflate(inflater).welcomeText3.getId());
        assertEquals(R.id.nextButton, DialogTutorialStep2Binding.inflate(inflater).nextButton.getId());
        assertEquals(R.id.finishButton, DialogTutorialStep3Binding.inflate(inflater).finishButton.getId());
    }

    @Test
    public void aMissingViewThrowsNamingTheFirstOneMissing() {
        ViewGroup terms = (ViewGroup) LayoutInflater.from(app).inflate(R.layout.dialog_terms_privacy, null);
        // Two required views are removed, yet the message names only startImage, so the binding
        // checks startImage before welcomeText and stops at the first view it misses.
        for (int id : new int[]{R.id.welcomeText, R.id.startImage}) {
            terms.removeView(terms.findViewById(id));
        }
        try {
            DialogTermsPrivacyBinding.bind(terms);
            fail();
        } catch (NullPointerException expected) {
            // The message gives the full resource name of the id, package and type included.
            assertEquals("Missing required view with ID: com.welrador.IA:id/startImage", expected.getMessage());
        }
    }
}
