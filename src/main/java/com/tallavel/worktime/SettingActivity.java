/*
 * Edits the monthly and hourly pay and shows the overtime multiple, all kept in SharedPreferences.
 * onCreate loads the "money" file's month and hour strings into two fields and the "multiple"
 * file's work value onto a button, then wires the listeners. Leaving the month field for the hour
 * field derives an hourly rate. The button opens MultipleActivity with request code 1, and
 * onActivityResult refreshes the button and sets the changed flag. Confirm validates and saves
 * both pay strings, and each exit returns an isChange extra of "true" when something was saved or
 * the multiple changed.
 */
package com.tallavel.worktime;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.regex.Pattern;

import org.litepal.LitePal;

public class SettingActivity extends  AppCompatActivity {
    /**
     * Zero until the first automatic fill; the first fill keeps any hourly value already shown,
     * and later fills overwrite it.
     */
    private  int autoFilled = 0;  //only set text for firsttime
    private int  reserved = 0;
    /**
     * Set only by onActivityResult after the multiple changed; the back and cancel handlers read
     * it to decide whether to report a change.
     */
    private boolean  changed = false;

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public boolean isChanged() {
        return changed;
    }

    /**
     * Handles the reply to the request started from the multiple button; any other request code is
     * ignored.
     */
    protected void onActivityResult(int requestCode , int resultCode , Intent data){
        switch (requestCode){
            case 1:
                if(resultCode == RESULT_OK){
                    String  str = data.getStringExtra("Change");
                    // Only a "Change" extra of "true" rereads the stored multiple; the one-decimal
                    // format shows the default "1.5" as "1.5" and a stored "2" as "2.0".
                    if(str.equals("true")){
                        setChanged(true);
                        SharedPreferences preferences = getSharedPreferences("multiple",MODE_PRIVATE);
                        String overTimeMultiple = preferences.getString("work","1.5");
                        Button overEdit = findViewById(R.id.setting_overeditBu);
                        overEdit.setText(String.format("%.1f",Float.parseFloat(overTimeMultiple)));
                    }
                }
                break;
            default:

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_layout);
        LitePal.initialize(this);
        ActivityControl  activityControl = ActivityControl.getInstance(this);
        activityControl.addActivity(this);

        //装载月薪和时薪的数据
        EditText  monthMoneyEdit = findViewById(R.id.setting_editMonth);
        EditText  hourMoneyEdit = findViewById(R.id.setting_edithour);
        SharedPreferences  preferences = getSharedPreferences("money",MODE_PRIVATE);
        String  monthTemp = preferences.getString("month","");
        String  hourTemp = preferences.getString("hour","");
        // Empty strings are shown when nothing has been saved yet.
        monthMoneyEdit.setText(monthTemp);
        hourMoneyEdit.setText(hourTemp);

        //装载加班倍数的数据
        SharedPreferences  preferences1 = getSharedPreferences("multiple",MODE_PRIVATE);
        String  overTimeMultiple = preferences1.getString("work","1.5");
        Button  overEdit = findViewById(R.id.setting_overeditBu);
        overEdit.setText(String.format("%.1f",Float.parseFloat(overTimeMultiple)));

        /*
         *当光标移出编辑后,根据月薪自动填充时薪
          */
        monthMoneyEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

                String hourTemp1;

                final String month = monthMoneyEdit.getText().toString();
                // The listener runs on both gaining and losing focus; when the month field gains
                // focus the cursor is moved to the end of its text.
                if(monthMoneyEdit.hasFocus()) {
                    monthMoneyEdit.setSelection(month.length());
                }
                // The rate is derived only when focus has just moved into the hour field, so
                // leaving the month field for anything else changes nothing.
                if (hourMoneyEdit.hasFocus()){
                    if(!(TextUtils.isEmpty(month)) && !month.equals("null")) {
                        // Accepts an optional sign, digits and an optional fraction with at least
                        // one digit, so "12." and ".5" fail and a toast is shown instead.
                        Pattern pattern = Pattern.compile("^[-+]?[0-9]+(\\.[0-9]+)?$");
                        if(pattern.matcher(month).matches()) {

                            hourTemp1 = hourMoneyEdit.getText().toString();
                            // Assumes 21.75 working days a month and 8 hours a day: a month of
                            // 4350 gives 4350 / 21.75 = 200 per day and 200 / 8 = "25.00" per
                            // hour.
                            String hourTemp = String.format("%.2f", Float.parseFloat(month) / 21.75f / 8);
                            // The first time, an hourly value already loaded from preferences is
                            // kept; from then on each pass overwrites it with the derived rate.
                            if (autoFilled == 0) {
                                if (TextUtils.isEmpty(hourTemp1) || month.equals("null")) {
                                    hourMoneyEdit.setText(hourTemp);
                                }
                                autoFilled = 1;
                            } else {
                                hourMoneyEdit.setText(hourTemp);
                            }
                        }  else {
                            Toast.makeText(SettingActivity.this  , getString(R.string.pure_number) ,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        hourMoneyEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });

        //点击后跳转到加班倍数选择界面
        overEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this, MultipleActivity.class);
                // Request code 1 is the case onActivityResult handles.
                startActivityForResult(intent,1);
            }
        });

        //返回主界面
        TextView  backText = findViewById(R.id.setting_backText);
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back saves nothing from the fields; it only passes on a multiple change made in
                // MultipleActivity, and otherwise finishes without setting a result.
                if(isChanged()){
                    Intent  intent = new Intent();
                    intent.putExtra("isChange","true");
                    setResult(RESULT_OK,intent);
                }
                finish();
            }
        });


        /*
         *点击取消，返回主界面
          */
        Button cancelBu = findViewById(R.id.setting_bu_cancel);
        cancelBu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same behaviour as the back text: the pay fields are discarded.
                if(isChanged()){
                    Intent  intent = new Intent();
                    intent.putExtra("isChange","true");
                    setResult(RESULT_OK,intent);
                }
                finish();
            }
        });

        /*
        *点击确定，保存月薪和时薪
         */
        Button sureBu = findViewById(R.id.setting_bu_sure);
        sureBu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String  month1 = monthMoneyEdit.getText().toString();
                String  hour1 = hourMoneyEdit.getText().toString();
                // Saving needs both fields non-empty and not the literal text "null", and both
                // must match the number pattern.
                if(!(TextUtils.isEmpty(month1) || month1.equals("null")) &&
                        !(TextUtils.isEmpty(hour1) || month1.equals("null"))) {
                    Pattern pattern = Pattern.compile("^[-+]?[0-9]+(\\.[0-9]+)?$");
                    if (pattern.matcher(month1).matches() && pattern.matcher(hour1).matches()) {
                        SharedPreferences  preferences = getSharedPreferences("money",MODE_PRIVATE);
                        SharedPreferences.Editor  editor = preferences.edit();
                        editor.putString("month",month1);
                        editor.putString("hour",hour1);
                        // apply() writes the preferences asynchronously; the caller is then told a
                        // change happened and this activity finishes.
                        editor.apply();
                        Intent  intent = new Intent();
                        intent.putExtra("isChange","true");
                        setResult(RESULT_OK,intent);
                        finish();
                    }else if(pattern.matcher(hour1).matches()){
                        Toast.makeText(SettingActivity.this, getString(R.string.salary_correctly),
                                Toast.LENGTH_SHORT).show();
                    } else{
                        Toast.makeText(SettingActivity.this,getString(R.string.Please_fill ),
                                Toast.LENGTH_SHORT).show();
                    }
                } else if((TextUtils.isEmpty(month1)||month1.equals("null")) &&
                        !(TextUtils.isEmpty(hour1)||month1.equals("null"))){
                    Toast.makeText(SettingActivity.this,getString(R.string.salary_correctly),
                            Toast.LENGTH_SHORT).show();
                } else if(!(TextUtils.isEmpty(month1)||month1.equals("null")) &&
                        (TextUtils.isEmpty(hour1)||month1.equals("null"))){
                    Toast.makeText(SettingActivity.this,getString(R.string.Please_fill ),
                            Toast.LENGTH_SHORT).show();
                } else{
                    Toast.makeText(SettingActivity.this, getString(R.string.empty),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
