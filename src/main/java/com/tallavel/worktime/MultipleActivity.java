/*
 * Edits the three overtime multipliers (workday, weekend and holiday) next to the pay amounts
 * derived from them. An amount is the stored hourly rate times the multiplier. When either field
 * of a pair loses focus, the other field is recomputed from it. isEditing and focusedField
 * remember which amount field holds focus, so the save button can apply that field's pending
 * conversion first. Save writes each multiplier that is numeric and differs from its loaded string
 * to the "multiple" preferences, then sets a Change result if anything was written.
 */
package com.tallavel.worktime;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Pattern;

import org.litepal.LitePal;

public class MultipleActivity extends AppCompatActivity {

    /**
     * Set to false when the hourly rate is empty or the monthly value is the literal string
     * "null"; the amount fields are then left blank.
     */
    private boolean showMoney=true;
    private boolean isEditing=false;//当前焦点是否再金额的EditText
    private int focusedField=-1;//0=工作日金额，1=周末金额，2=节假日金额

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multiple_layout);
        LitePal.initialize(this);
        AdManager.getInstance(this).attach(this);
        SharedPreferences pre = getSharedPreferences("money",MODE_PRIVATE);
        // Both values default to "0" when no rates have been saved. With an hourly rate of 0, an
        // amount is not converted into a multiplier.
        final String m = pre.getString("month", "0");
        // Hourly rate as text, the base for every amount and multiplier conversion on this screen.
        final String h = pre.getString("hour", "0");
        SharedPreferences pref = getSharedPreferences("multiple",MODE_PRIVATE);
        final String workstr = pref.getString("work", "1.5");
        final String weekendstr=pref.getString("weekend", "2.0");
        final String hoilstr=pref.getString("hoilday", "3.0");
        Log.e("当前保存的",String.format("%s-%s-%s",workstr,weekendstr,hoilstr));
        // The default "0" rate still counts as shown, so each amount then displays as "0.00".
        if(TextUtils.isEmpty(h)||m.equals("null")){
            showMoney=false;
        }
        final EditText workMoney = findViewById(R.id.work_money);
        if(showMoney){
            // Amount equals rate times multiplier, to two decimals: a rate of "20" with the
            // default "1.5" gives "30.00".
            workMoney.setText(String.format("%.2f",Float.parseFloat(h)*Float.parseFloat(workstr)));
        }
        final EditText weekendMoney = findViewById(R.id.weekend_money);
        if(showMoney){
            weekendMoney.setText(String.format("%.2f",Float.parseFloat(h)*Float.parseFloat(weekendstr)));
        }
        final EditText hoildayMoney = findViewById(R.id.holdier_money);
        if(showMoney){
            hoildayMoney.setText(String.format("%.2f",Float.parseFloat(h)*Float.parseFloat(hoilstr)));
        }
        final EditText workMultiple = findViewById(R.id.work_multiple);
        // Multipliers are shown to two decimals, so the stored "1.5" is displayed as "1.50".
        workMultiple.setText(String.format("%.2f",Float.parseFloat(workstr)));
        final EditText weekendMultiple=findViewById(R.id.weekend_multiple);
        weekendMultiple.setText(String.format("%.2f",Float.parseFloat(weekendstr)));
        final EditText hoildayMultiple=findViewById(R.id.holdier_multiple);
        hoildayMultiple.setText(String.format("%.2f",Float.parseFloat(hoilstr)));
        workMultiple.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {//档倍数变化时，计算当前的加班费，onFocusChange方法在获取焦点和失去焦点时都会执行
                if(!hasFocus){
                    String ms = workMultiple.getText().toString();
                    // workstr holds the raw saved string, such as "1.5", while the field shows
                    // "1.50". This equality therefore holds only if the user typed the raw form;
                    // otherwise the amount is recomputed. An emptied field is left as it is.
                    if(ms.equals(workstr)||TextUtils.isEmpty(ms)){
                    }else {
                        // Multiplier to amount: with a rate of 20 and "2" typed in, this gives
                        // "40.00".
                        workMoney.setText(String.format("%.2f",Float.parseFloat(h)*Float.parseFloat(ms)));
                    }
                }
            }
        });
        workMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {//当价格变化时，计算当前的倍数
                if(!hasFocus){
                    // Leaving the field clears the focus record, so save does not repeat a
                    // conversion this listener has already done.
                    isEditing=false;
                    focusedField=-1;
                    String ms = workMoney.getText().toString();
                    if(ms.equals(workstr)||TextUtils.isEmpty(ms)||Float.parseFloat(h)==0){

                    }else {
                        // Amount to multiplier: an amount of "45" at a rate of 20 gives "2.25".
                        // The zero-rate check above keeps this division from running with a rate
                        // of 0.
                        workMultiple.setText(String.format("%.2f",Float.parseFloat(ms)/Float.parseFloat(h)));
                    }
                }else {
                    // The field in focus is recorded here, because save may be pressed before this
                    // field loses focus.
                    isEditing=true;
                    focusedField=0;
                }
            }
        });
        weekendMultiple.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {//档倍数变化时，计算当前的加班费，onFocusChange方法在获取焦点和失去焦点时都会执行
                if(!hasFocus){
                    String ms = weekendMultiple.getText().toString();
                    if(ms.equals(weekendstr)||TextUtils.isEmpty(ms)){
                    }else {
                        weekendMoney.setText(String.format("%.2f",Float.parseFloat(h)*Float.parseFloat(ms)));
                    }
                }
            }
        });
        weekendMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {//当价格变化时，计算当前的倍数
                if(!hasFocus){
                    isEditing=false;
                    focusedField=-1;
                    String ms = weekendMoney.getText().toString();
                    if(ms.equals(weekendstr)||TextUtils.isEmpty(ms)||Float.parseFloat(h)==0){

                    }else {
                        weekendMultiple.setText(String.format("%.2f",Float.parseFloat(ms)/Float.parseFloat(h)));
                    }
                }else {
                    isEditing=true;
                    focusedField=1;
                }
            }
        });
        hoildayMultiple.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {//档倍数变化时，计算当前的加班费，onFocusChange方法在获取焦点和失去焦点时都会执行
                if(!hasFocus){
                    String ms = hoildayMultiple.getText().toString();
                    if(ms.equals(hoilstr)||TextUtils.isEmpty(ms)){
                    }else {
                        hoildayMoney.setText(String.format("%.2f",Float.parseFloat(h)*Float.parseFloat(ms)));
                    }
                }
            }
        });
        hoildayMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {//当价格变化时，计算当前的倍数
                if(!hasFocus){
                    isEditing=false;
                    focusedField=-1;
                    String ms = hoildayMoney.getText().toString();
                    if(ms.equals(hoilstr)||TextUtils.isEmpty(ms)||Float.parseFloat(h)==0){

                    }else {
                        hoildayMultiple.setText(String.format("%.2f",Float.parseFloat(ms)/Float.parseFloat(h)));
                    }
                }else {
                    isEditing=true;
                    focusedField=2;
                }
            }
        });

        // Applies the pending amount-to-multiplier conversion for the field still in focus, then
        // validates and stores the three multiplier fields.
        Button saveBu=findViewById(R.id.saveButton);
        saveBu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without this step, an amount typed just before pressing save would be ignored,
                // because the multiplier fields are the only values read below.
                if(isEditing){
                    if(focusedField==0){
                        String ms=workMoney.getText().toString();
                        if(ms.equals(workstr)||TextUtils.isEmpty(ms)||Float.parseFloat(h)==0){

                        }else {
                            workMultiple.setText(String.format("%.2f",Float.parseFloat(ms)/Float.parseFloat(h)));
                        }
                    }else if(focusedField==1){
                        String ms=weekendMoney.getText().toString();
                        if(ms.equals(weekendstr)||TextUtils.isEmpty(ms)||Float.parseFloat(h)==0){

                        }else {
                            weekendMultiple.setText(String.format("%.2f",Float.parseFloat(ms)/Float.parseFloat(h)));
                        }
                    }else if(focusedField==2){
                        String ms=hoildayMoney.getText().toString();
                        if(ms.equals(hoilstr)||TextUtils.isEmpty(ms)||Float.parseFloat(h)==0){

                        }else {
                            hoildayMultiple.setText(String.format("%.2f",Float.parseFloat(ms)/Float.parseFloat(h)));
                        }
                    }
                }
                SharedPreferences.Editor editor = getSharedPreferences("multiple",MODE_PRIVATE).edit();
                // Accepts an optional sign, digits and an optional fraction with at least one
                // digit: "2.25" and "-1" match, while ".5", "2." and "" do not, and those values
                // are not stored.
                Pattern pattern = Pattern.compile("^[-+]?[0-9]+(\\.[0-9]+)?$");
                String workms=workMultiple.getText().toString();
                String weekendms=weekendMultiple.getText().toString();
                String hoilms=hoildayMultiple.getText().toString();
                boolean changed=false;
                // The comparison is against the raw loaded string, so a reformatted but unedited
                // "1.50" differs from the stored "1.5" and is written, which sets changed.
                if(pattern.matcher(workms).matches()&&!workms.equals(workstr)){
                    editor.putString("work",workms);
                    changed=true;
                }
                if(pattern.matcher(weekendms).matches()&&!weekendms.equals(weekendstr)){
                    editor.putString("weekend",weekendms);
                    changed=true;
                }
                if (pattern.matcher(hoilms).matches()&&!hoilms.equals(hoilstr)) {
                    editor.putString("hoilday", hoilms);
                    changed=true;
                }
                editor.apply();
                // The Change extra is set only when at least one value was written; otherwise the
                // screen closes with no result set.
                if(changed){
                    Intent intent = new Intent();
                    intent.putExtra("Change", "true");
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });

        // Closes the screen without writing anything or setting a result.
        TextView backButton = findViewById(R.id.multiple_backText);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
