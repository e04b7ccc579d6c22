/*
 * Shows one saved translation in detail. setupViews fills the views that initialize binds, so it
 * depends on those fields being set first. Both the Record and the direction flag come from the
 * starting intent.
 */
package com.raldabex.englisharabictranslator;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.raldabex.model.Record;

/**
 * Shows the Record passed as "WORD": its source word and translation under their language labels.
 * "URDU" true means the source side is Urdu.
 */
public class WordDetailActivity extends BaseActivity {

    /**
     * Package-visible so FavoritesHistoryTest can read the shown text straight from these views.
     */
    Toolbar toolbar;
    TextView lblSource, tvSource, lblTranslation, tvTranslation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_word_detail;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        toolbar = findViewById(R.id.toolbar);
        lblSource = findViewById(R.id.lbl_source_txtv);
        tvSource = findViewById(R.id.source_txtv);
        lblTranslation = findViewById(R.id.lbl_translation_txtv);
        tvTranslation = findViewById(R.id.translation_txtv);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        // Drops the default activity title, so the toolbar shows only the back icon set below.
        getSupportActionBar().setTitle(null);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Callers must put a Record under "WORD". Without it, record is null and the setText calls
        // below throw.
        Record record = getIntent().getParcelableExtra("WORD");
        // The flag only swaps which side is shown first. For example, with URDU false and the
        // record for "water", the source side gets the English label and "water", and the
        // translation side gets urduWord, as FavoritesHistoryTest expects.
        if (getIntent().getBooleanExtra("URDU", false)) {
            lblSource.setText(R.string.urdu);
            tvSource.setText(record.urduWord);
            lblTranslation.setText(R.string.english);
            tvTranslation.setText(record.engWord);
        } else {
            lblSource.setText(R.string.english);
            tvSource.setText(record.engWord);
            lblTranslation.setText(R.string.urdu);
            tvTranslation.setText(record.urduWord);
        }
    }
}
