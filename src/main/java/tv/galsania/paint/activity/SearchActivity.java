/*
 * Search screen with an on-screen keypad and a list of hot keywords. The constructor creates the
 * StructHotKeywords and the listeners. onCreate builds the keypad in this order: four function
 * keys, a search key spanning columns 4 and 5 of row 0, then 36 letter and digit keys. It
 * registers the data listener before refreshView issues the first request. Every key goes to
 * onClick, which uses the key's integer tag to edit the input, toggle the soft keyboard, or start
 * SearchResultActivity with the typed text.
 */
package tv.galsania.paint.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import tv.galsania.paint.R;
import tv.galsania.paint.struct.base.ResultListener;
import tv.galsania.paint.struct.impl.StructHotKeywords;
import tv.galsania.paint.util.LoadingUtils;
import tv.galsania.paint.util.ViewUtils;

import z.hol.loadingstate.view.SimpleViewWithLoadingState;

public class SearchActivity extends BaseActivity implements View.OnClickListener {


    private View rootView;
    private EditText keywordInput;
    private GridLayout keypad;
    private SimpleViewWithLoadingState loadingView;
    RecyclerView keywordList;
    private KeywordAdapter keywordAdapter;
    StructHotKeywords hotKeywordsStruct;
    private String[] letters;
    private View.OnFocusChangeListener focusListener;
    private ResultListener dataListener;

    public SearchActivity() {
        this.hotKeywordsStruct = new StructHotKeywords();
        // Letter keys are tagged with their index here, so this order fixes both the keypad layout
        // and the text each key types.
        this.letters = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0"};
        this.focusListener = new SearchFocusListener(this);
        this.dataListener = new SearchStructListener(this);
    }

    /**
     * The data view is GONE, not INVISIBLE, while loading. New data is shown only when non-empty,
     * and an empty struct ends in the last branch.
     */
    final void refreshView() {
        if (this.hotKeywordsStruct.isLazy()) {
            this.loadingView.a();
            this.loadingView.getDataView().setVisibility(View.GONE);
            this.hotKeywordsStruct.request();
        } else if (this.hotKeywordsStruct.isError()) {
            this.loadingView.c();
        } else if (this.hotKeywordsStruct.isNew() && !this.hotKeywordsStruct.isEmpty()) {
            this.loadingView.b();
            this.loadingView.getDataView().setVisibility(View.VISIBLE);
            this.keywordAdapter.notifyDataSetChanged();
        } else if (this.hotKeywordsStruct.isEmpty()) {
            this.loadingView.d();
        }
    }

    // Key tags: 0-35 index into letters; 100 input method, 101 blank, 102 clear, 103 delete, 104 search.
    private void addKey(int stringRes) {
        TextView view = (TextView) LayoutInflater.from(this).inflate(R.layout.item_letter, this.keypad, false);
        view.setText(getString(stringRes));
        view.setBackgroundResource(R.drawable.item_key);
        view.setOnClickListener(this);
        // Only the four function-key strings get a tag in this switch; the search key is tagged
        // 104 in onCreate.
        int type = -1;
        switch (stringRes) {
        	case R.string.key_input:
        	    type = 100;
        	    break;
        	case R.string.key_blank:
        	    type = 101;
        	    break;
        	case R.string.key_clear:
        	    type = 102;
        	    break;
        	case R.string.key_delete:
        	    type = 103;
        	    break;
        	default:
        	    break;
        }
        view.setTag(type);
        this.keypad.addView(view);
    }

    @Override
    public void onClick(View v) {
        // Every view given this listener also gets an Integer tag before it is added, so the
        // unboxing cast holds for all keys.
        int tag = (Integer) v.getTag();
        if (tag == 102) {
            this.keywordInput.setText("");
        } else if (tag == 103) {
            Editable editable = this.keywordInput.getText();
            // Only the last character is removed, and an empty input is left unchanged.
            int len = this.keywordInput.length();
            if (len > 0) {
                editable.delete(len - 1, len);
                this.keywordInput.setText(editable);
            }
        } else if (tag == 101) {
            // Blank and letter keys both stop at 20 characters, so keypad typing never grows the
            // input past that length.
            if (this.keywordInput.length() < 20) {
                this.keywordInput.append(" ");
            }
        } else if (tag == 104) {
            // Starts the search with whatever text is present, passed as the "key" extra that
            // SearchResultActivity reads.
            Intent intent = new Intent(this, SearchResultActivity.class);
            intent.putExtra("key", this.keywordInput.getText().toString());
            startActivity(intent);
        } else if (tag == 100) {
            InputMethodManager imm = (InputMethodManager) this.keywordInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // 0 passes no show flags.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            this.keywordInput.requestFocus();
        } else {
            // Any other tag is a letter-key index from 0 to 35.
            if (this.keywordInput.length() < 20) {
                this.keywordInput.append(this.letters[tag]);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        this.keywordInput = (EditText) findViewById(R.id.keyword_input);
        this.keypad = (GridLayout) findViewById(R.id.grid_view);
        this.loadingView = (SimpleViewWithLoadingState) findViewById(R.id.loading_view);
        this.keywordList = (RecyclerView) findViewById(R.id.list_view);
        this.rootView = findViewById(R.id.root_view);

        ViewUtils.setBackground(this.rootView, R.drawable.bg_main);
        LoadingUtils.setup(this.loadingView);
        this.keywordAdapter = new KeywordAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.keywordList.setLayoutManager(layoutManager);
        this.keywordList.setAdapter(this.keywordAdapter);
        this.keywordList.setOnFocusChangeListener(this.focusListener);
        addKey(R.string.key_input);
        addKey(R.string.key_blank);
        addKey(R.string.key_clear);
        addKey(R.string.key_delete);
        // The search key uses its own layout and does not get the item_key background.
        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_searchkey, this.keypad, false);
        textView.setText(getString(R.string.key_search));
        textView.setOnClickListener(this);
        textView.setTag(104);
        this.keypad.addView(textView);
        GridLayout.LayoutParams layoutParams = (GridLayout.LayoutParams) textView.getLayoutParams();
        // Starts at column 4 and spans 2 columns in row 0.
        layoutParams.columnSpec = GridLayout.spec(4, 2);
        layoutParams.rowSpec = GridLayout.spec(0, 1);
        textView.setLayoutParams(layoutParams);
        for (int i = 0; i < this.letters.length; i++) {
            TextView kv = (TextView) LayoutInflater.from(this).inflate(R.layout.item_letter, this.keypad, false);
            kv.setText(this.letters[i]);
            // With 36 entries, this holds for indexes 26 to 35, so only the digits 1 to 0 get the
            // key background.
            if (this.letters.length - i <= 10) {
                kv.setBackgroundResource(R.drawable.item_key);
            }
            kv.setOnClickListener(this);
            kv.setTag(i);
            this.keypad.addView(kv);
        }
        // Registered before refreshView, so the first request's result has a listener to reach.
        this.hotKeywordsStruct.addOnResultListener(this.dataListener);
        refreshView();
    }

    @Override
    protected void onDestroy() {
        this.hotKeywordsStruct.removeOnResultListener(this.dataListener);
        super.onDestroy();
        ViewUtils.releaseBackground(this.rootView);
    }
}
