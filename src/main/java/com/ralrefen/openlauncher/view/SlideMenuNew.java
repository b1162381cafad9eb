/*
 * Holds the Home side panel in two modes: the normal scroll view with suggested apps and widgets,
 * and a search page shown when the field gains focus or its text changes. A search filters the app
 * list by label and queries phone contacts by name, feeding two adapters. Selecting an app or
 * contact closes the search page. A launch reported by SHApps reloads the suggestions, since they
 * follow the launch statistics from the database.
 */
package com.ralrefen.openlauncher.view;

import android.Manifest;
import android.app.SearchManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.Database;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.ContactItem;
import com.ralrefen.openlauncher.widget.SHApps;
import com.ralrefen.openlauncher.widget.SMChild;

import java.util.ArrayList;

import app.popup.AppManager;
import app.popup.AppPreferences;
import ui.adapter.AppSuggestionAdapter;
import ui.adapter.ContactAdapter;
import ui.adapter.ContactListener;
import ui.adapter.HomeAppsListener;
import ui.adapter.OnAppSelectedListener;
import ui.binding.SlideMenuNewBinding;

/**
 * The left side panel of Home: suggested apps and its widgets; its search field turns it into
 * the list of matching apps and contacts, with web, store and map searches.
 */
public class SlideMenuNew extends FrameLayout implements OnAppSelectedListener, ContactListener, HomeAppsListener {
    private final SlideMenuNewBinding binding;
    private final SHApps shApps;
    private final AppSuggestionAdapter suggestionAdapter;
    private final ContactAdapter contactAdapter;

    public SlideMenuNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SlideMenuNewBinding.inflate(LayoutInflater.from(context), this, true);
        // SHApps comes from the inflated layout; registering this view makes its launches reach
        // onAppLaunched.
        shApps = findViewById(R.id.shApps);
        shApps.setHomeApplicationsListener(this);

        suggestionAdapter = new AppSuggestionAdapter(context);
        suggestionAdapter.setOnAppSelectedListener(this);
        binding.rvApplications.setLayoutManager(new GridLayoutManager(context, 4));
        binding.rvApplications.setAdapter(suggestionAdapter);
        contactAdapter = new ContactAdapter(context);
        contactAdapter.setListener(this);
        binding.rvContacts.setLayoutManager(new LinearLayoutManager(context));
        binding.rvContacts.setAdapter(contactAdapter);

        // Focus alone opens the search page, so an empty field still shows the suggestions there.
        binding.etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) search();
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit rebuilds the results, including the clearing done by closeSearchNow.
                search();
            }
        });
        binding.etSearchExt.setOnClickListener(v -> closeSearch());
        // One "show more" for the suggestions and the matching apps; SHApps keeps it.
        binding.applicationsTitle.setOnClickListener(v -> {
            shApps.toggleShowMore();
            suggestionAdapter.toggleExpanded();
        });
        binding.contactsTitle.setOnClickListener(v -> contactAdapter.toggleExpanded());
        binding.rlWeb.setOnClickListener(v -> startSearch(new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, query())));
        // The Google icon and the web row start the same web search.
        binding.ivGoogle.setOnClickListener(v -> binding.rlWeb.performClick());
        // Uri.encode keeps spaces and symbols inside the query part, e.g. "red car" becomes
        // "red%20car".
        binding.rlStore.setOnClickListener(v -> startSearch(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + Uri.encode(query())))));
        binding.rlMap.setOnClickListener(v -> startSearch(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(query())))));
    }

    public SMChild getSmChild() {
        return binding.smChild;
    }

    /**
     * Reads the suggestions again, shows the search bar as Other settings has it, and the search
     * results while searching.
     */
    public void reload() {
        shApps.setApps(getSuggestedApps(), true);
        binding.rlSearch.setVisibility(AppPreferences.getInstance().isEnableSearchBar() ? VISIBLE : GONE);
        // A visible search page means a search is under way, so its results are rebuilt too.
        if (binding.svContent.getVisibility() == VISIBLE) search();
    }

    /**
     * Closes the search page once the current event is handled: clearing the text rebuilds the
     * results, which a long-pressed result still reads to open its popup.
     */
    public void closeSearch() {
        post(this::closeSearchNow);
    }

    private void closeSearchNow() {
        // Clearing the text must come before hiding the views: the watcher's search() makes the
        // search page visible again, and the later steps hide it.
        binding.etSearch.setText("");
        binding.etSearch.clearFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);
        binding.svContent.setVisibility(GONE);
        binding.etSearchExt.setVisibility(GONE);
        binding.scrollView.setVisibility(VISIBLE);
    }

    private String query() {
        // Trimming makes a query of only spaces count as empty, so it shows the suggestions.
        return binding.etSearch.getText().toString().trim();
    }

    private void startSearch(Intent intent) {
        // The flag lets startActivity work when the view's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With no app to handle the intent, nothing starts, which avoids
        // ActivityNotFoundException.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) getContext().startActivity(intent);
    }

    /**
     * The apps launched most, then the others, up to eight.
     */
    private ArrayList<App> getSuggestedApps() {
        ArrayList<App> apps = AppManager.getInstance(getContext()).getApps();
        ArrayList<App> suggested = new ArrayList<>();
        // The first pass keeps the order of the launch statistics; a package with several
        // launchable apps adds each, and this pass has no size check.
        for (String packageName : Application.getInstance().getDatabase().getMostLaunchedPackages(Database.SPECIAL_CATEGORY_SIZE)) {
            for (App app : apps) {
                if (app.getPackageName().equals(packageName) && !suggested.contains(app)) suggested.add(app);
            }
        }
        for (App app : apps) {
            // The second pass fills the remaining slots in app-list order and stops once the list
            // reaches SPECIAL_CATEGORY_SIZE.
            if (suggested.size() < Database.SPECIAL_CATEGORY_SIZE && !suggested.contains(app)) suggested.add(app);
        }
        return suggested;
    }

    /**
     * Shows the search page: the suggestions while the field is empty, else the apps and contacts
     * whose names hold the text, the first app highlighted.
     */
    private void search() {
        String text = query();
        binding.scrollView.setVisibility(GONE);
        binding.svContent.setVisibility(VISIBLE);
        binding.etSearchExt.setVisibility(VISIBLE);

        ArrayList<App> apps = getSuggestedApps();
        if (!text.isEmpty()) {
            apps = AppManager.getInstance(getContext()).getApps();
            // The match is a case-insensitive substring test, e.g. "cal" keeps "Calendar" and
            // "Google Calendar".
            apps.removeIf(app -> !app.getLabel().toLowerCase().contains(text.toLowerCase()));
        }
        suggestionAdapter.getApps().clear();
        suggestionAdapter.getApps().addAll(apps);
        // The search background marks the suggestion view and is shown only while the text is
        // empty.
        suggestionAdapter.setShowSearchBackground(text.isEmpty());
        binding.applicationsTitle.setVisibility(apps.isEmpty() ? GONE : VISIBLE);

        contactAdapter.getContacts().clear();
        // With empty text the LIKE pattern is "%%", so every contact with a phone number is
        // listed, when contacts may be read.
        contactAdapter.getContacts().addAll(getContacts(text));
        contactAdapter.notifyDataSetChanged();
        binding.contactsTitle.setVisibility(contactAdapter.getContacts().isEmpty() ? GONE : VISIBLE);
    }

    /**
     * The phone numbers of the contacts whose names hold the text, when the user lets the search
     * read contacts.
     */
    private ArrayList<ContactItem> getContacts(String text) {
        ArrayList<ContactItem> contacts = new ArrayList<>();
        // Both the search-contacts setting and the READ_CONTACTS permission are needed; without
        // either, the empty list hides the contacts title.
        if (!AppPreferences.getInstance().isEnableSearchContacts()
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return contacts;
        }
        // The query runs on phone rows, so a contact with two numbers appears twice, sorted by
        // name; the text goes in as a bound argument, and try-with-resources closes the cursor.
        try (Cursor c = getContext().getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER, Phone.PHOTO_THUMBNAIL_URI},
                Phone.DISPLAY_NAME + " LIKE ?", new String[]{"%" + text + "%"}, Phone.DISPLAY_NAME)) {
            // A null cursor from the resolver yields an empty list.
            while (c != null && c.moveToNext()) {
                // Column indexes follow the projection order: 0 id, 1 name, 2 number, 3 thumbnail.
                String thumbnail = c.getString(3);
                // The contact's Uri is built from CONTACT_ID, so entries for the same person share
                // it.
                contacts.add(new ContactItem(c.getString(1), c.getString(2),
                        ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, c.getLong(0)),
                        thumbnail == null ? null : Uri.parse(thumbnail)));
            }
        }
        return contacts;
    }

    @Override
    public void onAppSelected() {
        closeSearch();
    }

    @Override
    public void onContactClicked() {
        closeSearch();
    }

    /**
     * Popups opening and closing change nothing in this panel.
     */
    @Override
    public void onPopupOpened() {
    }

    @Override
    public void onPopupClosed() {
    }

    /**
     * A launch changes the launch stats the suggestions follow.
     */
    @Override
    public void onAppLaunched() {
        // reload also refreshes the search results when the search page is open.
        reload();
    }
}
