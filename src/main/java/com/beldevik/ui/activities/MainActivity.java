/*
 * Main screen: it loads a banner ad and fills a list from tracked live data over the most frequent
 * short entries of the history table. When the Application is an App with an open-app advert, it
 * also shows that advert. The options menu has a settings item that opens WizardActivity.
 */
package com.beldevik.ui.activities;

import kotlin.jvm.internal.Intrinsics;

import tasks.QueryTask;

import advert.AdvertListener;

import observers.ObserverAdapter;

import adconfig.RequestOptions;

import binders.HistoryListBinder;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.beldevik.R;
import com.beldevik.room.entities.AppDatabase;

import java.util.Locale;

import common.OpenAppAdvert;

import livedata.LiveDataRegistry;

import androidx.room.RoomSQLiteQuery;
import persistence.DatabaseBase;
import persistence.TableTracker;
import persistence.TrackedLiveData;

import databases.DatabaseHolder;

import app.data.TranslationDao;

import com.google.android.gms.ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;

import us.com.realm.App;

public final class MainActivity extends AppCompatActivity {
    public static final int $stable = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_view);
        View adView = findViewById(R.id.adView);
        Intrinsics.checkNotNullExpressionValue(adView, "findViewById(...)");
        ((AdView) adView).loadAd(new AdRequest(new RequestOptions(9)));
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final DatabaseHolder provider = AppDatabase.databaseProvider;
        final TranslationDao translationDao = provider.get(this).translationDao();
        translationDao.getClass();
        // Zero bind arguments. Only rows whose original_text is shorter than 11 characters
        // qualify, so 'hello' (5) is listed and a text of exactly 11 characters is not. At most 7
        // rows come back, highest frequency first, with ties going to the larger id.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TranslationHistory WHERE LENGTH(original_text) < 11 ORDER BY frequency DESC, id DESC LIMIT 7", 0);
        TableTracker tracker = ((DatabaseBase) translationDao.database).tracker;
        QueryTask queryTask = new QueryTask(translationDao, query, 11);
        // Each expanded table name must be known to the tracker in its lowercase form, and
        // Locale.US keeps that lowercasing independent of the device language. An unknown name
        // throws before any live data is built.
        String[] tableNames = tracker.expandTables(new String[]{"TranslationHistory"});
        for (String tableName : tableNames) {
            if (!tracker.tableIds.containsKey(tableName.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException("There is no table with name ".concat(tableName));
            }
        }
        LiveDataRegistry registry = tracker.liveDataRegistry;
        registry.getClass();
        // The live data gets the query task and the checked table names. The observer wraps a
        // HistoryListBinder that holds this activity, the DAO and the recycler view.
        new TrackedLiveData((DatabaseBase) registry.database, registry, queryTask, tableNames).d(this, new ObserverAdapter(18, new HistoryListBinder(this, translationDao, recyclerView, 2)));
        // Looks the history table up in sqlite_master.
        Cursor cursor = provider.get(this).openHelper.getDatabase().query("SELECT name FROM sqlite_master WHERE type='table' AND name='TranslationHistory'");
        cursor.moveToFirst();
        cursor.close();
        Application application = getApplication();
        // Any other Application type ends onCreate here with no open-app advert.
        App app = application instanceof App ? (App) application : null;
        if (app == null) {
            return;
        }
        OpenAppAdvert openAppAdvert = app.openAppAdvert;
        if (openAppAdvert != null) {
            openAppAdvert.show(this, new AdvertListener());
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Returning true marks the settings item as handled; other items go to the default
        // handling.
        if (item.getItemId() == R.id.actionSettings) {
            startActivity(new Intent(this, WizardActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
