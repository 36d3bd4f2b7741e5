/*
 * Lists saved favourite phrases, the rows for which SQLiteDataBase.Favoritelist("1") returns a
 * match. Each row shows the first-language text, a blank line, then the second-language text in
 * pink, sized by All_Data.fontsize. The rows are kept in the static All_Data favourite list, which
 * both the adapter and the click handler index, so a tapped position maps to the right entry,
 * whose fields are passed to AlllangActivity. getList runs in onCreate, onRestart and onResume, so
 * the list is rebuilt whenever the screen comes back.
 */
package com.dorlazo.englishtohinditranslater.Ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlazo.englishtohinditranslater.Adapter.SQLiteDataBase;
import com.dorlazo.englishtohinditranslater.Othar.All_Data;
import com.dorlazo.englishtohinditranslater.Othar.AlllangActivity;
import com.dorlazo.englishtohinditranslater.R;
import com.dorlazo.englishtohinditranslater.model.MessageItem;

import java.util.ArrayList;

public class FavoriteActivity extends AppCompatActivity {

    ImageView img_back;
    private ListView favorite_listview;
    private SQLiteDataBase adapter;
    private TextView txt_favorite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favoritetext);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The up arrow is tinted white by getColoredArrow, and the title is rendered white
            // through an HTML font tag.
            getSupportActionBar().setHomeAsUpIndicator(getColoredArrow());
            getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Favorite List</font>"));
        }
        adapter = new SQLiteDataBase(getApplicationContext());
        txt_favorite = (TextView) findViewById(R.id.tvFavorite);
        favorite_listview = (ListView) findViewById(R.id.lvFavorite);
        // A failed query is printed rather than thrown, so the screen still opens with an empty
        // list.
        try {
            getList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        favorite_listview.setOnItemClickListener(new showDetail());
        img_back = (ImageView) findViewById(R.id.ivBack);
        img_back.setOnClickListener(new ivBack());
    }

    /**
     * Wraps the back-arrow drawable for tinting; mutate() gives this instance its own state, so
     * the white tint does not affect other uses of the same resource.
     */
    private Drawable getColoredArrow() {
        Drawable d = getResources().getDrawable(R.drawable.mback);
        Drawable wrapDrawable = DrawableCompat.wrap(d);
        if (!(d == null || wrapDrawable == null)) {
            d.mutate();
            DrawableCompat.setTint(wrapDrawable, Color.WHITE);
        }
        return wrapDrawable;
    }

    class ivBack implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    private void getList() {
        // The final setFavoritelist call leaves the static list equal to the freshly queried rows,
        // and a new adapter is built on that same list object.
        ArrayList<MessageItem> favorites = getfavoritelist("1");
        All_Data.setFavoritelist(new ArrayList<>());
        All_Data.getFavoritelist().clear();
        All_Data.setFavoritelist(favorites);
        favorite_listview.setAdapter(new ListAdapter(getApplicationContext(), All_Data.getFavoritelist()));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    /**
     * Reads every matching row into a MessageItem, trimming each column, and as a side effect
     * shows or hides the "no favourites" label. Example: a cursor with 3 rows hides the label and
     * returns 3 items; an empty cursor shows the label and returns an empty list.
     */
    private ArrayList<MessageItem> getfavoritelist(String fav) {
        ArrayList<MessageItem> favorite_list = new ArrayList<>();
        adapter.openToRead();
        Cursor cursor = adapter.Favoritelist(fav);
        // After moveToFirst the loop runs getCount() times, stepping once per row, so every row is
        // read exactly once.
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            txt_favorite.setVisibility(View.GONE);
            for (int i = 0; i < cursor.getCount(); i++) {
                MessageItem item = new MessageItem();
                item.setID(cursor.getString(cursor.getColumnIndex("_id")).trim());
                item.setStrLang1(cursor.getString(cursor.getColumnIndex("strlang1")).trim());
                item.setStrLang2(cursor.getString(cursor.getColumnIndex("strlang2")).trim());
                item.setTagLang1(cursor.getString(cursor.getColumnIndex("taglang1")).trim());
                item.setTagLang2(cursor.getString(cursor.getColumnIndex("taglang2")).trim());
                item.setFav(cursor.getString(cursor.getColumnIndex("fav")).trim());
                favorite_list.add(item);
                cursor.moveToNext();
            }
        } else {
            txt_favorite.setText("No Favorite All_Data Found");
            txt_favorite.setVisibility(View.VISIBLE);
        }
        // The cursor and the database are closed on both branches before the list is returned.
        cursor.close();
        adapter.close();
        return favorite_list;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button is routed through onBackPressed, which closes this screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onRestart() {
        // Coming back from a stopped state runs onRestart and then onResume, so the list is
        // queried twice in that case.
        super.onRestart();
        try {
            getList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            getList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class showDetail implements AdapterView.OnItemClickListener {
        @SuppressLint("WrongConstant")
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Intent showitem = new Intent(FavoriteActivity.this, AlllangActivity.class);
            showitem.putExtra("ID", All_Data.getFavoritelist().get(i).getID());
            showitem.putExtra("strLang1", All_Data.getFavoritelist().get(i).getStrLang1());
            showitem.putExtra("strLang2", All_Data.getFavoritelist().get(i).getStrLang2());
            showitem.putExtra("tagLang1", All_Data.getFavoritelist().get(i).getTagLang1());
            showitem.putExtra("tagLang2", All_Data.getFavoritelist().get(i).getTagLang2());
            showitem.putExtra("Fav", All_Data.getFavoritelist().get(i).getFav());
            // CLEAR_TOP reuses an existing AlllangActivity in the task, closing any activities
            // above it, instead of stacking another copy.
            showitem.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(showitem);
        }
    }

    public class ListAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<MessageItem> objlist;

        public ListAdapter(Context context, ArrayList<MessageItem> list) {
            this.context = context;
            objlist = list;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public int getCount() {
            return objlist.size();
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vw = inflater.inflate(R.layout.row_favtext_item, null);
            TextView txt_favdata = (TextView) vw.findViewById(R.id.tvText);
            SpannableStringBuilder text = new SpannableStringBuilder();
            text.append(new SpannableString(objlist.get(position).getStrLang1() + "\n\n"));


            SpannableString txtHindi = new SpannableString(objlist.get(position).getStrLang2());
            txtHindi.setSpan(new ForegroundColorSpan(Color.parseColor("#f50057")), 0, txtHindi.length(), 0);
            text.append(txtHindi);

            // The size is applied in sp units, so it also scales with the user's system font
            // setting.
            txt_favdata.setTextSize(TypedValue.COMPLEX_UNIT_SP, All_Data.fontsize);
            txt_favdata.setText(text, TextView.BufferType.SPANNABLE);
            return vw;
        }
    }
}
