/*
 * Reuses the selector list with the canji arrays; on a tap it also echoes the caller's type extra
 * back and returns RESULT_OK instead of the flag value.
 */
package com.velvolor.fund.activity;

import android.content.Intent;

import com.velvolor.School_TYXY.R;
import com.velvolor.team.ActivitySelectorGrade;

/**
 * 选择 type 10：残疾类别，带回 type、name、id。
 */
public class FundApplySelectCanJiActivity extends ActivitySelectorGrade {

    @Override
    protected int[] getArrays() {
        return new int[]{R.array.canji_name, R.array.canji_id};
    }

    @Override
    protected int putResult(Intent data) {
        data.putExtra("type", getIntent().getStringExtra("type"));
        return RESULT_OK;
    }
}
