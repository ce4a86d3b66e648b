/*
 * Shows and edits one day's overtime or leave entry, using the date and date parts passed in the
 * launching Intent. onCreate loads at most one WorkTime and one LeaveTime for that date and picks
 * the mode: work if a work record exists, leave if only a leave record exists, otherwise work. A
 * six-column grid of hour labels sets timeIndex through updateHourText and selectTimeIndex. The
 * confirm button updates the loaded record or saves a new one, then returns isChange. The delete
 * button removes every record of the current mode for the date. The two type fields and isWorkMode
 * decide which record and which name list the shared type label uses.
 */
package com.tallavel.worktime;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class DetailActivity extends AppCompatActivity {

    private LinearLayout detailLayout;
    private int screenHeight=0;
    private int keyboardThreshold=0;
    /**
     * Work type code, also the index into workTypeNames, so it must stay in 0..2.
     */
    public int workType=0;
    /**
     * Leave type code, also the index into leaveTypeNames, so it must stay in 0..3.
     */
    public int leaveType=0;
    public List<WorkTime> workTimes;
    public List<LeaveTime> leaveTimes;
    public String[] workTypeNames;
    public String[] leaveTypeNames;
    /**
     * Cleared in onCreate when only a leave record exists, and flipped by the two tab buttons; the
     * save, delete and type-label handlers all branch on it.
     */
    private boolean isWorkMode=true;
    /**
     * Ordered so that each row of the six-column grid holds six labels, alternating whole-hour and
     * half-hour rows: index 6 is "0.5" and index 7 is "1.5". Grid positions and stored timeIndex
     * values are indexes into this array, so reordering it changes the meaning of saved records.
     */
    public String[] hourLabels=new String[]{"0","1","2","3","4","5","0.5","1.5","2.5","3.5","4.5","5.5",
            "6","7","8","9","10","11",
            "6.5","7.5","8.5","9.5","10.5","11.5",
            "12","13","14","15","16","17",
            "12.5","13.5","14.5","15.5","16.5","17.5",
            "18","19","20","21","22","23",
            "18.5","19.5","20.5","21.5","22.5","23.5"};

    /**
     * Scratch list used in onCreate to build both name arrays; it is cleared between them.
     */
    public List<String> typeLabels = new ArrayList<>();
    private RecyclerView timeList;
    public TimeAdapter timeAdapter;
    /**
     * Backing list handed to TimeAdapter, with one entry per hourLabels element.
     */
    private List<TimeItem> timeItems=new ArrayList<>();
    /**
     * Index into hourLabels; 0 means zero hours, and the save helpers skip creating a record in
     * that case.
     */
    public int timeIndex=0;

    /**
     * Finds the root layout and computes the keyboard threshold from the display height.
     */
    private void setupLayout(){
        detailLayout = findViewById(R.id.detail_layout);
        detailLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // the soft keyboard opening or closing is detected here but not acted on
                if(oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyboardThreshold))
                {
                }
                else if(oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardThreshold)) ;
            }
        });

        screenHeight = getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        keyboardThreshold = screenHeight / 3; //阈值设置为屏幕高度的1/3
    }

    /**
     * Records index as the selection and shows it as hours and minutes: index 7 gives "1.5", which
     * becomes 1 hour and (0.5*60)=30 minutes, so "1h30m".
     */
    public void updateHourText(int index){
        timeIndex=index;
        TextView hourText=findViewById(R.id.detail_text_4);
        float hours=Float.parseFloat(hourLabels[index]);
        hourText.setText(String.format("%dh%dm",(int)hours,(int)((hours-(int)hours)*60)));
    }
    /**
     * Appends one item per label, flag 0 for the selected index and 1 for the rest. It does not
     * clear the list first, so callers other than the first build must clear timeItems beforehand.
     */
    public void buildTimeItems(int index){
        for(int i=0;i<hourLabels.length;i++){
            if(i==index){
                TimeItem item=new TimeItem(hourLabels[i],0);
                timeItems.add(item);
            }else {
                TimeItem item = new TimeItem(hourLabels[i], 1);
                timeItems.add(item);
            }
        }
    }
    /**
     * Rebuilds the item list with a new highlighted index and asks the adapter to redraw;
     * timeIndex itself is set separately by updateHourText.
     */
    public void selectTimeIndex(int index){
        timeItems.clear();
        buildTimeItems(index);
        timeAdapter.refresh();
    }
    public int getTimeIndex(){
        return timeIndex;
    }
    /**
     * Creates a new WorkTime only when a non-zero hour is selected. It fills the record from the
     * Intent extras (year, month and day default to 0 when absent) and from workType, and stores
     * both the index and its label so that either can be read back.
     */
    public void saveWorkTime(){
        if(getTimeIndex()!=0) {
            Intent intent=getIntent();
            String date=intent.getStringExtra("date");
            EditText et=findViewById(R.id.detail_edit);
            WorkTime workTime=new WorkTime();
            workTime.setTime(date);
            String value=et.getText().toString();
            if(value!=null||value.length()>0){
                workTime.setText(value);
            }
            workTime.settimeIndex(getTimeIndex());
            workTime.setYear(intent.getIntExtra("year",0));
            workTime.setMonth(intent.getIntExtra("month",0));
            workTime.setDay(intent.getIntExtra("day",0));
            workTime.setyAndm(intent.getStringExtra("yAndm"));
            workTime.settype(workType);
            workTime.setHour(hourLabels[getTimeIndex()]);
            workTime.save();
            // The Storage message is shown when save() returns false.
            if(!workTime.save()){
                Toast.makeText(this,getString(R.string.Storage), Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Leave counterpart of saveWorkTime: the same fields are filled, except that the type comes
     * from leaveType.
     */
    public void saveLeaveTime(){
        if(getTimeIndex()!=0) {
            Intent intent=getIntent();
            String date=intent.getStringExtra("date");
            EditText et=findViewById(R.id.detail_edit);
            LeaveTime leaveTime=new LeaveTime();
            leaveTime.setTime(date);
            String value=et.getText().toString();
            if(value!=null||value.length()>0){
                leaveTime.setText(value);
            }
            leaveTime.settimeIndex(getTimeIndex());
            leaveTime.setYear(intent.getIntExtra("year",0));
            leaveTime.setMonth(intent.getIntExtra("month",0));
            leaveTime.setDay(intent.getIntExtra("day",0));
            leaveTime.setyAndm(intent.getStringExtra("yAndm"));
            leaveTime.settype(leaveType);
            leaveTime.setHour(hourLabels[getTimeIndex()]);
            leaveTime.save();
            if(!leaveTime.save()){
                Toast.makeText(this,getString(R.string.Storage), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Asks for confirmation, where button index 0 is cancel. On confirm it deletes every record of
     * the current mode whose time equals this screen's date, then reports a change and closes.
     */
    public void confirmDelete(){
        // Cancel comes first in the button array, which is why the listener below treats index 0
        // as cancel.
        AlertView alertDialog = new AlertView(getString(R.string.Tips), getString(R.string.to_delete), null, new String[]{getString(R.string.cancel), getString(R.string.sure)}, null, DetailActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int i) {
                if(i!=0) {
                    if(isWorkMode){
                        // The match on time is exact, while onCreate loads with LIKE and limit 1,
                        // so this may delete more rows than the single record shown.
                        DataSupport.deleteAll(WorkTime.class, "time =? ", getIntent().getStringExtra("date"));
                        Intent intent = new Intent();
                        intent.putExtra("isChange", "true");
                        setResult(RESULT_OK, intent);
                    }else{
                        DataSupport.deleteAll(LeaveTime.class, "time =? ", getIntent().getStringExtra("date"));
                        Intent intent = new Intent();
                        intent.putExtra("isChange", "true");
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Shows the work type names as an action sheet; a chosen index 0..2 becomes workType and sets
     * the label text. Any other index leaves both unchanged.
     */
    public void showWorkTypeDialog(){
        new AlertView(getString(R.string.choose), null, getString(R.string.cancel), null, workTypeNames, DetailActivity.this, AlertView.Style.ActionSheet,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int which) {
                        TextView workTypeText=findViewById(R.id.detail_text_6);
                        if(which==0){
                            workTypeText.setText(workTypeNames[which]);
                            workType=0;
                        }else if(which==1){
                            workType=1;
                            workTypeText.setText(workTypeNames[which]);
                        }else if(which==2){
                            workType=2;
                            workTypeText.setText(workTypeNames[which]);
                        }
                    }
                }
        ).show();
    }
    /**
     * Same as showWorkTypeDialog, but over the four leave names, with indexes 0..3.
     */
    public void showLeaveTypeDialog(){
        new AlertView(getString(R.string.leave_length), null, getString(R.string.cancel), null, leaveTypeNames, DetailActivity.this, AlertView.Style.ActionSheet,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int which) {
                        TextView leaveTypeText=findViewById(R.id.detail_text_6);
                        if(which==0){
                            leaveTypeText.setText(leaveTypeNames[which]);
                            leaveType=0;
                        }else if(which==1){
                            leaveTypeText.setText(leaveTypeNames[which]);
                            leaveType=1;
                        }else if(which==2){
                            leaveTypeText.setText(leaveTypeNames[which]);
                            leaveType=2;
                        }else if(which==3){
                            leaveTypeText.setText(leaveTypeNames[which]);
                            leaveType=3;
                        }
                    }
                }
        ).show();
    }

    /**
     * Builds the name arrays, loads the day's records, picks the mode, fills the views and then
     * wires the grid and the buttons. The name arrays must exist before the record branch, because
     * it indexes them with the stored type.
     */
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.detail_layout);

        // Multipliers default to "1.5", "2.0" and "3.0" when nothing has been saved. Each one is
        // formatted into its label, and the label order matches work type codes 0, 1 and 2.
        SharedPreferences pref = getSharedPreferences("multiple",MODE_PRIVATE);
        String work = pref.getString("work", "1.5");
        String weekend=pref.getString("weekend", "2.0");
        String hoilday=pref.getString("hoilday", "3.0");
        typeLabels.add(getString(R.string.Workingday,Float.parseFloat(work)));
        typeLabels.add(getString(R.string.Restday,Float.parseFloat(weekend)));
        typeLabels.add(getString(R.string.Holiday_times,Float.parseFloat(hoilday)));
        // typeLabels is cleared after the copy so that it can be reused for the four leave names
        // (codes 0..3).
        workTypeNames = typeLabels.toArray(new String[typeLabels.size()]);
        typeLabels.clear();
        typeLabels.add(getString(R.string.thing));
        typeLabels.add(getString(R.string.sick));
        typeLabels.add(getString(R.string.Paid));
        typeLabels.add(getString(R.string.Tune));
        leaveTypeNames=typeLabels.toArray(new String[typeLabels.size()]);

        setupLayout();

        Intent intent=getIntent();
        final String date=intent.getStringExtra("date");
        // LIKE is used without wildcards, and limit(1) caps each list at one element, so index 0
        // is the only record each handler reads.
        workTimes=DataSupport.where("time like ?",date).limit(1).find(WorkTime.class);
        leaveTimes =DataSupport.where("time like ?",date).limit(1).find(LeaveTime.class);
        // The work record takes precedence: if both kinds exist for the date, the screen opens in
        // work mode, and the leave record is only shown after the leave tab is pressed.
        if(workTimes.size()>0){
            WorkTime workTime=workTimes.get(0);
            updateHourText(workTime.gettimeIndex());
            String value=String.format("%s",workTime.getText());
            if(value!=null||value.length()>0) {
                EditText et = findViewById(R.id.detail_edit);
                et.setText(workTime.getText());
            }
            TextView workTypeText=findViewById(R.id.detail_text_6);
            // The stored type is used directly as an array index, so a stored value outside 0..2
            // cannot be displayed.
            workTypeText.setText(workTypeNames[workTime.gettype()]);
            workType=workTime.gettype();
            Log.e("worktype",String.valueOf(workType));
        }else {
            if(leaveTimes.size()>0){
                LeaveTime leaveTime=leaveTimes.get(0);
                updateHourText(leaveTime.gettimeIndex());
                String value=String.format("%s",leaveTime.getText());
                if(value!=null||value.length()>0) {
                    EditText et = findViewById(R.id.detail_edit);
                    et.setText(leaveTime.getText());
                }
                TextView leaveTypeText=findViewById(R.id.detail_text_6);
                leaveTypeText.setText(leaveTypeNames[leaveTime.gettype()]);
                leaveType=leaveTime.gettype();
                Log.e("leavetype",String.valueOf(leaveType));
                // Only this branch switches the initial mode to leave.
                isWorkMode=false;
            }else{
                // With no record, the label shows the first work type, while workType and
                // timeIndex keep their initial 0.
                TextView workTypeText=findViewById(R.id.detail_text_6);
                workTypeText.setText(workTypeNames[0]);
            }
        }
        final LinearLayout workBar=findViewById(R.id.detail_xian_1);
        final LinearLayout leaveBar=findViewById(R.id.detail_xian_2);
        // The active tab's bar is drawn in purple and the other in light grey; both tab buttons
        // repeat this and the label switch.
        if(isWorkMode){
            workBar.setBackgroundColor(Color.parseColor("#A074FF"));
            leaveBar.setBackgroundColor(Color.parseColor("#F2F2F2"));
            TextView lengthText=findViewById(R.id.detail_text_3);
            lengthText.setText(getString(R.string.work_overtim));
            TextView typeText=findViewById(R.id.detail_text_5);
            typeText.setText(getString(R.string.Overtime_type));
        }else {
            workBar.setBackgroundColor(Color.parseColor("#F2F2F2"));
            leaveBar.setBackgroundColor(Color.parseColor("#A074FF"));
            TextView lengthText=findViewById(R.id.detail_text_3);
            lengthText.setText(getString(R.string.leave_length));
            TextView typeText=findViewById(R.id.detail_text_5);
            typeText.setText(getString(R.string.Leave_type));
        }
        TextView dateText=findViewById(R.id.detail_text_1);
        dateText.setText(date);
        // Uses timeIndex as set by updateHourText above, or 0 when no record was found, so the
        // saved hour is the one highlighted.
        buildTimeItems(getTimeIndex());
        timeList=findViewById(R.id.detial_timelistView);
        timeList.setHasFixedSize(true);
        // Six columns match the row width that hourLabels is laid out for.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        timeList.setLayoutManager(gridLayoutManager);
        timeAdapter=new TimeAdapter(timeItems);
        timeList.setAdapter(timeAdapter);
        // The clicked position is an hourLabels index. It sets timeIndex and the text first, then
        // rebuilds the highlight.
        timeAdapter.setOnItemClickListener(new TimeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.e("点击了","%d"+position);
                updateHourText(position);
                selectTimeIndex(position);
            }
        });
        // The grid scrolls to the saved hour only when a record of the current mode exists and its
        // type is non-zero; with type 0 the grid stays at its first row.
        if(isWorkMode){
            if(workType!=0&&workTimes.size()>0){
                gridLayoutManager.scrollToPositionWithOffset(workTimes.get(0).gettimeIndex(),0);
                gridLayoutManager.setSmoothScrollbarEnabled(true);
            }
        }else {
            if(leaveType!=0&&leaveTimes.size()>0){
                gridLayoutManager.scrollToPositionWithOffset(leaveTimes.get(0).gettimeIndex(),0);
                gridLayoutManager.setSmoothScrollbarEnabled(true);
            }
        }
        // Switches to work mode. The saved work index is restored only if a work record was
        // loaded; otherwise the current timeIndex carries over from the leave tab.
        Button workBu=findViewById(R.id.detail_bu_1);
        workBu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isWorkMode=true;
                workBar.setBackgroundColor(Color.parseColor("#A074FF"));
                leaveBar.setBackgroundColor(Color.parseColor("#F2F2F2"));
                TextView lengthText=findViewById(R.id.detail_text_3);
                lengthText.setText(getString(R.string.work_overtim));
                TextView typeText=findViewById(R.id.detail_text_5);
                typeText.setText(getString(R.string.Overtime_type));
                if(workTimes.size()>0){
                    int tIndex=workTimes.get(0).gettimeIndex();
                    selectTimeIndex(tIndex);
                    updateHourText(tIndex);
                }
                TextView workTypeText=findViewById(R.id.detail_text_6);
                workTypeText.setText(workTypeNames[workType]);
            }
        });
        // Switches to leave mode. If no leave record was loaded, the current selection and
        // leaveType carry over unchanged.
        Button leaveBu=findViewById(R.id.detail_bu_2);
        leaveBu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isWorkMode=false;
                workBar.setBackgroundColor(Color.parseColor("#F2F2F2"));
                leaveBar.setBackgroundColor(Color.parseColor("#A074FF"));
                TextView lengthText=findViewById(R.id.detail_text_3);
                lengthText.setText(getString(R.string.leave_length));
                TextView typeText=findViewById(R.id.detail_text_5);
                typeText.setText(getString(R.string.Leave_type));
                if(leaveTimes.size()>0){
                    int tIndex= leaveTimes.get(0).gettimeIndex();
                    selectTimeIndex(tIndex);
                    updateHourText(tIndex);
                }else if(workTimes.size()!=0){

                }
                TextView leaveTypeText=findViewById(R.id.detail_text_6);
                leaveTypeText.setText(leaveTypeNames[leaveType]);
            }
        });

        Button backBu=findViewById(R.id.detail_backBu);
        backBu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button cancelBu=findViewById(R.id.detail_bu_cancel);
        cancelBu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // An existing record of the current mode is updated in place, with its hour label replaced
        // only when the index changed. Otherwise a new record is created, which the helpers skip
        // at index 0. The isChange result is set and the screen closes in every case. In leave
        // mode a new leave record is added even when the day already has a work record.
        Button sureBu=findViewById(R.id.detail_bu_sure);
        sureBu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isWorkMode){
                    if(workTimes.size()>0) {
                        WorkTime workTime = workTimes.get(0);
                        EditText et=findViewById(R.id.detail_edit);
                        String value=et.getText().toString();
                        if(value!=null||value.length()>0){
                            workTime.setText(value);
                        }
                        if(workTime.gettimeIndex()!=timeIndex) {
                            workTime.settimeIndex(timeIndex);
                            workTime.setHour(hourLabels[getTimeIndex()]);
                        }
                        workTime.settype(workType);
                        workTime.save();
                    }else {
                        saveWorkTime();
                    }
                }else {
                    if(leaveTimes.size()>0){
                        LeaveTime leaveTime=leaveTimes.get(0);
                        EditText et=findViewById(R.id.detail_edit);
                        String value=et.getText().toString();
                        if(value!=null||value.length()>0){
                            leaveTime.setText(value);
                        }
                        if(leaveTime.gettimeIndex()!=timeIndex) {
                            leaveTime.settimeIndex(timeIndex);
                            leaveTime.setHour(hourLabels[getTimeIndex()]);
                        }
                        leaveTime.settype(leaveType);
                        leaveTime.save();
                    }else {
                        saveLeaveTime();
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("isChange", "true");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The confirmation dialog is shown only when a record of either kind was loaded; otherwise
        // the screen closes with no result set.
        Button deleteBu=findViewById(R.id.detail_delectBu);
        deleteBu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(workTimes.size()>0||leaveTimes.size()>0){
                    confirmDelete();
                }else {
                    finish();
                }
            }
        });
        // This one label serves both modes, so the tap opens the dialog that matches isWorkMode at
        // that moment.
        TextView workTypeText=findViewById(R.id.detail_text_6);
        workTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isWorkMode){
                    showWorkTypeDialog();
                }else {
                    showLeaveTypeDialog();
                }

            }
        });
    }
}
