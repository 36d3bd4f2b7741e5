/*
 * Shows every dictionary word in a ListView narrowed by the search field, opens a tapped word on
 * the word screen, and opens the favourites. The adapter is rebuilt from the database in every
 * onStart, and the current search text is applied to it straight away. Typing after that runs
 * through the same adapter filter from the search_txt watcher. A tap passes the List_item itself
 * as the "word" extra, so the next screen gets the row that was tapped in the filtered list.
 */
package com.dorlazo.englishtohinditranslater.Ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorlazo.englishtohinditranslater.Adapter.ListBaseAdapter;
import com.dorlazo.englishtohinditranslater.R;
import com.dorlazo.englishtohinditranslater.customDatabase.Custome_tx;
import com.dorlazo.englishtohinditranslater.database.DatabaseHelper;
import com.dorlazo.englishtohinditranslater.model.List_item;

/**
 * The word list with its search field. Words are read again each time the screen comes into view,
 * so a favourite set on the word screen is there when the word is opened again.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Replaced on every onStart; the listeners read this field when they run, so they always
     * filter and pick from the newest adapter.
     */
    ListBaseAdapter adapter;
    Custome_tx search_txt;
    ListView list_words;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        search_txt = findViewById(R.id.search_txt);
        list_words = findViewById(R.id.list_words);
        search_txt.addTextChangedListener(new search_txt());
        list_words.setOnItemClickListener(new list_words());
        findViewById(R.id.btn_favorite).setOnClickListener(new btn_favorite());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // getAllWords closes the database before it returns, so nothing stays open for the life of
        // the screen.
        adapter = new ListBaseAdapter(new DatabaseHelper(this).getAllWords(), this);
        list_words.setAdapter(adapter);
        // Without this, coming back with text in the search field would show the full list under a
        // narrowed query.
        adapter.getFilter().filter(search_txt.getText());
    }

    class search_txt implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The filter answers later, not by the time this call returns, so the row count
            // changes only once it publishes its results.
            adapter.getFilter().filter(s);
        }
    }

    class list_words implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(MainActivity.this, DirectoryListActivity.class);
            // getItem indexes the adapter's current filtered rows, so after typing "aP", position
            // 1 is the second match (Apricot), as WordListTest checks.
            intent.putExtra("word", (List_item) adapter.getItem(position));
            startActivity(intent);
        }
    }

    class btn_favorite implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(MainActivity.this, FavoriteActivity.class));
        }
    }
}
