/*
 * Records daily overtime and leave hours on a calendar and turns them into a monthly pay summary.
 * Tapping a day in CustomCalendar stores the picked date, and loadDetail reads any WorkTime or
 * LeaveTime row for that exact date into the detail panel. The panel's buttons then edit, save or
 * delete that row through LitePal. After every change, refreshSummary re-queries the rows for the
 * shown year and month, multiplies hours by the hourly rate and the stored multipliers, and writes
 * the totals and calendar markers. The panel state (selectedIndex, isWorkMode, workType,
 * leaveType, the picked date) is shared by all handlers, so setupDetailPanel must run before
 * loadDetail and before onResume attaches the adapter listener.
 */
package com.tallavel.worktime;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tallavel.worktime.util.DeviceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import org.litepal.LitePal;
import org.litepal.crud.DataSupport;

/**
 * Implementing TimeAdapter.OnTimeSelectListener routes taps on duration cells into onTimeSelected.
 * onResume and onPause attach and detach this activity as that listener.
 */
public class MainActivity extends AppCompatActivity implements TimeAdapter.OnTimeSelectListener {

    /**
     * Month view that receives the overtime and leave markers from refreshSummary and reports day
     * taps. It must be looked up before refreshSummary first runs.
     */
    private CustomCalendar calendar;
    private RecyclerView timeList;//时间RecyclerView
    /**
     * Created once in setupDetailPanel over the shared timeItems list, so refreshTimeItems can
     * rebuild that list in place and only ask the adapter to refresh.
     */
    public TimeAdapter adapter;//时间RecyclerView的Adapter
    private FirebaseAnalytics analytics;

    //汇总加班时长
    private float totalHours = 0;
    //汇总请假时长
    private float leaveHours = 0;
    //加班收入
    private float overtimeIncome = 0;
    //请假扣除工资
    private float dutyDeduction = 0;
    //工资年月
    int year=0,month=0;
    //加班记录
    private List<WorkEntry> workEntries = new ArrayList<>(31);
    //请假记录
    private List<LeaveEntry> leaveEntries = new ArrayList<>(31);

    /**
     * 刷新底部汇总数据
     */
    public void refreshSummary(){

        // All totals and marker lists are reset first because each call recomputes the whole month
        // from the database. Without the reset, switching months or saving would add the same rows
        // again.
        totalHours=0;
        leaveHours = 0;
        overtimeIncome = 0;
        dutyDeduction = 0;
        workEntries.clear();
        leaveEntries.clear();

        //底部汇总逻辑
        SharedPreferences sp = getSharedPreferences("money",MODE_PRIVATE);
        // Monthly salary and hourly rate are stored as strings. If no hourly rate was stored, the
        // default "0" makes every overtime income and leave deduction zero.
        String money = sp.getString("month","0");
        String hour = sp.getString("hour","0");

        SharedPreferences multip = getSharedPreferences("multiple",MODE_PRIVATE);
        // Multiplier strings for workday, rest-day and holiday overtime. The key "hoilday" must
        // match the key read in setupDetailPanel and onActivityResult.
        String work = multip.getString("work","1.5");
        String weekend = multip.getString("weekend","2.0");
        String holiday = multip.getString("hoilday","3.0");

        //第一次直接显示当月数据
        if (year==0){
            // year is 0 only before the first call, so the current month is picked once. Later
            // calls keep whatever month the previous and next buttons set.
            Calendar today = Calendar.getInstance();
            year=today.get(Calendar.YEAR);
            month = (today.get(Calendar.MONTH)+1);

        }

        //工资未设置，提示用户
        if (TextUtils.isEmpty(money)||money.equals("null")){
            // The string "null" is treated like an empty salary. In that case the queries and
            // money totals are skipped, and the labels below still show zeros and the year and
            // month.
            Toast.makeText(MainActivity.this,getString(R.string.set),Toast.LENGTH_SHORT).show();
        }else {//工资已设置

            // Overtime income and leave deduction are both hours times this rate. For example, a
            // rate of 20 means 2 hours of sick leave costs 40.
            float perhour = Float.parseFloat(hour);

            //已记录的加班信息
            String ymonth = String.format("%d-%d", year, month);
            List<WorkTime> workTimes = DataSupport.where("yAndm = ?", ymonth).find(WorkTime.class);
            for (int i = 0; i < workTimes.size(); i++) {
                WorkTime time = workTimes.get(i);
                //加班时长
                float hour_num = Float.parseFloat(time.getHour());
                // Every overtime row counts toward total hours whatever its type; only the pay
                // uses the type.
                totalHours += hour_num;
                //加班种类
                int type = time.gettype();
                //正则
                Pattern pattern = Pattern.compile("^[-+]?[0-9]+(\\.[0-9]+)?$");
                //休息日
                if (type == 1) {
                    // Type 1 is rest-day overtime. For example, 2 hours at rate 20 with the stored
                    // "2.0" adds 2*20*2 = 80 to overtimeIncome.
                    if (pattern.matcher(weekend).matches()) {
                        overtimeIncome += (hour_num * perhour) * Float.parseFloat(weekend);
                    } else {
                        overtimeIncome += (hour_num * perhour) * 2;
                    }
                } else if (type == 2) {//节假日
                    if (pattern.matcher(holiday).matches()) {
                        overtimeIncome += (hour_num * perhour) * Float.parseFloat(holiday);
                    } else {
                        overtimeIncome += (hour_num * perhour) * 3;
                    }

                } else {//工作日

                    if (pattern.matcher(work).matches()) {
                        overtimeIncome += (hour_num * perhour) * Float.parseFloat(work);
                    } else {
                        overtimeIncome += (hour_num * perhour) * 1.5;
                    }
                }
                // The marker pairs the stored day with the hour string plus "h", for example day 5
                // and "2.5h".
                workEntries.add(new WorkEntry(time.getDay(),String.format("%sh",time.getHour())));
            }

            //设置加班信息
            calendar.setRenwu(workEntries);

            //请假时间
            List<LeaveTime> leaveTimes = DataSupport.where("yAndm = ?", ymonth).find(LeaveTime.class);
            for (int i = 0; i < leaveTimes.size(); i++) {
                LeaveTime time = leaveTimes.get(i);
                //请假时长
                float hour_num = Float.parseFloat(time.getHour());
                // All leave hours count toward total leave, but only types 0 and 1 reduce pay.
                leaveHours += hour_num;
                //请假种类
                int type = time.gettype();
                //事假和病假
                if (type == 0 || type == 1) {
                    dutyDeduction += (hour_num * perhour);
                }
                leaveEntries.add(new LeaveEntry(time.getDay(),String.format("%sh",time.getHour())));
            }

            //设置请假信息
            calendar.setLeave(leaveEntries);

            TextView total_money = findViewById(R.id.money_text_5);
            // Total wage is salary plus overtime income minus deduction, for example 3000 + 80 -
            // 80 = 3000. It is written only when a salary is set; otherwise this label keeps its
            // previous text.
            total_money.setText(getString(R.string.Total_wages, Float.parseFloat(money) + overtimeIncome - dutyDeduction));

        }

        // These labels are written on every call, so with no salary they show the zeroed totals
        // from the reset above.
        TextView tv_1 = findViewById(R.id.money_text_1);
        tv_1.setText(getString(R.string.overtime_hours, totalHours));
        TextView tv_2 = findViewById(R.id.money_text_2);
        tv_2.setText(getString(R.string.Overtime_income, overtimeIncome));
        TextView tv_3 =findViewById(R.id.money_text_3);
        tv_3.setText(getString(R.string.leave_hours, leaveHours));
        TextView tv_4 = findViewById(R.id.money_text_4);
        tv_4.setText(getString(R.string.Duty_deduction, dutyDeduction));

        TextView year_month = findViewById(R.id.text_1);
        // Shows the year and month the summary was computed for; the previous and next handlers
        // step these together with the calendar.
        year_month.setText(getString(R.string.years, year,month));
    }

    /**
     * Cell models for the duration grid. fillTimeItems only appends, so callers clear the list
     * first, except setupDetailPanel, which fills it while it is still empty.
     */
    private List<TimeItem> timeItems = new ArrayList<>();
    /**
     * Index into hourOptions, not an hour value. Index 0 is "0" hours, which saveWorkTime and
     * saveLeaveTime refuse to store as a new record.
     */
    public int selectedIndex = 0;//选中的时间索引
    /**
     * In the 6-column grid, this order gives rows that alternate between six whole hours and the
     * six matching half hours: index 6 is "0.5" and index 7 is "1.5". Stored timeIndex values
     * refer to positions in this array, so reordering it changes the meaning of saved rows.
     */
    public String[] hourOptions = new String[]{"0", "1", "2", "3", "4", "5", "0.5",
            "1.5", "2.5", "3.5", "4.5", "5.5", "6", "7", "8", "9", "10",
            "11", "6.5", "7.5", "8.5", "9.5", "10.5", "11.5", "12", "13",
            "14", "15", "16", "17", "12.5", "13.5", "14.5", "15.5", "16.5",
            "17.5", "18", "19", "20", "21", "22", "23", "18.5", "19.5", "20.5",
            "21.5", "22.5", "23.5"};

    //已经记录的工作时间
    public List<WorkTime> workTimes;
    //已经记录的请假时间
    public List<LeaveTime> leaveTimes;
    /**
     * Splits the option into whole hours and minutes from its fraction. For example, index 6 is
     * 0.5, giving "0h30m", and index 11 is 5.5, giving "5h30m".
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        TextView durationLabel = findViewById(R.id.detail_text_4);

        float percent = Float.parseFloat(hourOptions[index]);
        int hour = (int) percent;
        int min = (int) ((percent - (int) percent) * 60);
        durationLabel.setText(String.format("%dh%dm", hour, min));
    }

    /**
     * Called by the adapter with the tapped cell's position. It updates the duration label, then
     * rebuilds the cells so only that position is flagged as selected.
     */
    @Override
    public void onTimeSelected(int tag) {

        setSelectedIndex(tag);
        refreshTimeItems(tag);

    }

    /**
     * The selected position gets flag 0 and every other position gets 1. Calling this twice
     * without clearing timeItems doubles the grid.
     */
    public void fillTimeItems(int selectedIndex) {
        for (int index = 0; index < hourOptions.length; index++) {
            if (index == selectedIndex) {
                TimeItem item = new TimeItem(hourOptions[index], 0);
                timeItems.add(item);
            } else {
                TimeItem item = new TimeItem(hourOptions[index], 1);
                timeItems.add(item);
            }
        }
    }

    /**
     * The list is rebuilt in place rather than replaced because the adapter holds this same list
     * object.
     */
    public void refreshTimeItems(int tag) {
        timeItems.clear();
        fillTimeItems(tag);
        adapter.refresh();

    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    //选择器的年份
    public int pickedYear = 0;
    //选择器的月份
    public int pickedMonth = 0;
    //选择器的日期
    public int pickedDay = 0;
    /**
     * "%d-%d" of the picked year and month. It is stored as yAndm on new rows so refreshSummary's
     * monthly query finds them.
     */
    public String yearMonth;


    /**
     * "%d-%d-%d" of the picked day, unpadded. It is the time value written on new rows and the
     * value that loadDetail looks up.
     */
    private String selectedDate = "0-0-0";

    //当前是否为加班模式
    private boolean isWorkMode = true;

    /**
     * Builds the type labels from the stored multipliers, creates the duration grid and wires
     * every detail-panel control. Call it once, before loadDetail, which indexes workTypeNames and
     * refreshes the adapter.
     */
    public void setupDetailPanel(){

        SharedPreferences sp = getSharedPreferences("multiple",MODE_PRIVATE);
        String work = sp.getString("work","1.5");
        String weekend = sp.getString("weekend","2.0");
        String holiday = sp.getString("hoilday","3.0");
        workTypeNames.clear();
        // Positions 0, 1 and 2 must match the type codes that refreshSummary prices as workday,
        // rest day and holiday. Each label shows the parsed multiplier.
        workTypeNames.add(getString(R.string.Workingday,Float.parseFloat(work)));
        workTypeNames.add(getString(R.string.Restday,Float.parseFloat(weekend)));
        workTypeNames.add(getString(R.string.Holiday_times,Float.parseFloat(holiday)));

        leaveTypeNames.clear();
        // This order fixes the leave codes: refreshSummary deducts 0 and 1, and leaves 2 and 3
        // unpaid-free.
        leaveTypeNames.add(getString(R.string.thing));
        leaveTypeNames.add(getString(R.string.sick));
        leaveTypeNames.add(getString(R.string.Paid));
        leaveTypeNames.add(getString(R.string.Tune));
        fillTimeItems(getSelectedIndex());

        timeList = findViewById(R.id.detial_timelistView);
        timeList.setHasFixedSize(true);
        // Six columns, matching the row layout of hourOptions.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        timeList.setLayoutManager(layoutManager);
        adapter = new TimeAdapter(timeItems);
        timeList.setAdapter(adapter);

        final LinearLayout layoutWork = findViewById(R.id.detail_xian_1);
        final LinearLayout layoutLeave = findViewById(R.id.detail_xian_2);

        Button workButton = findViewById(R.id.detail_bu_1);
        workButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Switching tabs only changes the panel; nothing is written until the confirm
                // button.
                isWorkMode=true;
                layoutWork.setBackgroundColor(Color.parseColor("#A074FF"));
                layoutLeave.setBackgroundColor(Color.parseColor("#F2F2F2"));
                TextView durationLabel = findViewById(R.id.detail_text_3);
                durationLabel.setText(getString(R.string.work_overtim));

                TextView type_label = findViewById(R.id.detail_text_5);
                type_label.setText(getString(R.string.Overtime_type));

                //找到为work的记录
                if (workTimes.size()>0){
                    int index=workTimes.get(0).gettimeIndex();
                    refreshTimeItems(index);
                    setSelectedIndex(index);
                }


                TextView typeext = findViewById(R.id.detail_text_6);
                // workType may still hold the last choice made in the type chooser; only a day tap
                // resets it to 0.
                typeext.setText(workTypeNames.get(workType));
            }
        });

        Button leaveButton = findViewById(R.id.detail_bu_2);
        leaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isWorkMode=false;

                layoutWork.setBackgroundColor(Color.parseColor("#F2F2F2"));
                layoutLeave.setBackgroundColor(Color.parseColor("#A074FF"));
                TextView durationLabel = findViewById(R.id.detail_text_3);
                durationLabel.setText(getString(R.string.leave_length));

                TextView type_label = findViewById(R.id.detail_text_5);
                type_label.setText(getString(R.string.Leave_type));

                // If this date has a leave row, its stored duration is restored; in every other
                // case the current selection stays.
                if (leaveTimes.size()>0){
                    int index=leaveTimes.get(0).gettimeIndex();
                    refreshTimeItems(index);
                    setSelectedIndex(index);
                }else if (workTimes.size()==0){
                }else {

                }

                TextView typeext = findViewById(R.id.detail_text_6);
                typeext.setText(leaveTypeNames.get(leaveType));
            }
        });

        Button backButton = findViewById(R.id.detail_backBu);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the panel. The loaded rows stay in workTimes and leaveTimes until the
                // next loadDetail.
                findViewById(R.id.detail).setVisibility(View.INVISIBLE);

            }
        });

        //取消
        Button cancelButton = findViewById(R.id.detail_bu_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.detail).setVisibility(View.INVISIBLE);
            }
        });


        //确定
        Button save = findViewById(R.id.detail_bu_sure);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode, not which row exists, decides the table. In work mode an existing
                // WorkTime row is updated; otherwise saveWorkTime creates a new one.
                if (isWorkMode){//工作模式
                    if (workTimes.size()>0){
                        WorkTime workTime = workTimes.get(0);

                        EditText text = findViewById(R.id.detail_edit);
                        String desc = text.getText().toString();
                        if (desc!=null||desc.length()>0){
                            workTime.setText(desc);
                        }
                        // The hour string is rewritten only when the index changed, which keeps
                        // timeIndex and hour consistent.
                        if (workTime.gettimeIndex()!=selectedIndex){
                            workTime.settimeIndex(selectedIndex);
                            workTime.setHour(hourOptions[getSelectedIndex()]);
                        }
                        workTime.settype(workType);
                        // The object came from a LitePal query, so save writes to the existing row
                        // rather than adding one.
                        workTime.save();
                        AdManager.getInstance(MainActivity.this).showAd(MainActivity.this,getWindow().getDecorView());

                        // The update path refreshes the summary here. The create path relies on
                        // saveWorkTime, which refreshes only when a row was stored.
                        refreshSummary();
                    }else {
                        saveWorkTime();
                        AdManager.getInstance(MainActivity.this).showAd(MainActivity.this,getWindow().getDecorView());

                    }
                }else {//请假模式
                    if (leaveTimes.size()>0){
                        LeaveTime leaveTime = leaveTimes.get(0);
                        EditText text = findViewById(R.id.detail_edit);
                        String desc = text.getText().toString();
                        if (desc!=null||desc.length()>0){
                            leaveTime.setText(desc);
                        }
                        if (leaveTime.gettimeIndex()!=selectedIndex){
                            leaveTime.settimeIndex(selectedIndex);
                            leaveTime.setHour(hourOptions[getSelectedIndex()]);
                        }
                        leaveTime.settype(leaveType);
                        leaveTime.save();

                        AdManager.getInstance(MainActivity.this).showAd(MainActivity.this,getWindow().getDecorView());

                        refreshSummary();

                    }else {
                        saveLeaveTime();
                        AdManager.getInstance(MainActivity.this).showAd(MainActivity.this,getWindow().getDecorView());
                    }
                }

                // The panel is hidden after every confirm, even when nothing was stored because
                // the duration was 0.
                findViewById(R.id.detail).setVisibility(View.INVISIBLE);

            }
        });

        //删除
        Button delete = findViewById(R.id.detail_delectBu);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If any row is loaded for the date, deleteRecord runs; with none, the panel is
                // only hidden.
                if (workTimes.size()>0||leaveTimes.size()>0){
                    deleteRecord();
                }else {
                    findViewById(R.id.detail).setVisibility(View.INVISIBLE);
                }

            }
        });

        //选择加班类型和请假类型
        TextView check = findViewById(R.id.detail_text_6);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isWorkMode){
                    showWorkTypeDialog();
                }else {
                    showLeaveTypeDialog();
                }
            }
        });

    }


    //当前工作种类
    public int workType=0;
    //加载详情栏
    public void loadDetail(){
        // Reads at most one row per table for selectedDate. The argument holds no LIKE wildcards,
        // so it matches only the same full date string.
        TextView date_text = findViewById(R.id.detail_text_1);
        date_text.setText(selectedDate);

        //查询工作记录
        workTimes = DataSupport.where("time like ?", selectedDate).limit(1).find(WorkTime.class);
        leaveTimes = DataSupport.where("time like ?", selectedDate).limit(1).find(LeaveTime.class);
        // An overtime row takes precedence over a leave row for the same date; a leave row on that
        // date is then reached only through the leave tab.
        if (workTimes.size()>0){
            WorkTime workTime = workTimes.get(0);
            setSelectedIndex(workTime.gettimeIndex());
            String text = String.format("%s",workTime.getText());
            if (text!=null||text.length()>0){
                EditText edit = findViewById(R.id.detail_edit);
                edit.setText(workTime.getText());
            }
            TextView check = findViewById(R.id.detail_text_6);
            // gettype is used directly as a list index, so a stored type outside 0 to 2 throws
            // IndexOutOfBoundsException.
            check.setText(workTypeNames.get(workTime.gettype()));
            workType = workTime.gettype();
            refreshTimeItems(workTime.gettimeIndex());
        }else if (leaveTimes.size()>0){
            LeaveTime leaveTime = leaveTimes.get(0);
            setSelectedIndex(leaveTime.gettimeIndex());
            String text = String.format("%s",leaveTime.getText());
            if (text!=null||text.length()>0){
                EditText edit = findViewById(R.id.detail_edit);
                edit.setText(leaveTime.getText());
            }

            TextView check = findViewById(R.id.detail_text_6);
            // Same indexing for leave, where valid types are 0 to 3.
            check.setText(leaveTypeNames.get(leaveTime.gettype()));
            leaveType = leaveTime.gettype();
            refreshTimeItems(leaveTime.gettimeIndex());

            // A leave row switches the panel to leave mode, so the styling below and the confirm
            // button act on the leave table.
            isWorkMode =false;
            refreshTimeItems(leaveTime.gettimeIndex());
        }else {
            // With no row for the date, the panel shows the first workday label, empty text and
            // the zero duration; workType and leaveType stay as the caller left them.
            TextView check = findViewById(R.id.detail_text_6);
            check.setText(workTypeNames.get(0));

            EditText edit = findViewById(R.id.detail_edit);
            edit.setText("");

            setSelectedIndex(0);
            refreshTimeItems(0);
        }

        LinearLayout layoutWork = findViewById(R.id.detail_xian_1);
        LinearLayout layoutLeave = findViewById(R.id.detail_xian_2);
        // Colour and labels follow isWorkMode after loading, the same way the tab buttons set
        // them.
        if (isWorkMode){
            layoutWork.setBackgroundColor(Color.parseColor("#A074FF"));
            layoutLeave.setBackgroundColor(Color.parseColor("#F2F2F2"));

            TextView durationLabel = findViewById(R.id.detail_text_3);
            durationLabel.setText(getString(R.string.work_overtim));

            TextView type_label = findViewById(R.id.detail_text_5);
            type_label.setText(getString(R.string.Overtime_type));
        }else {
            layoutWork.setBackgroundColor(Color.parseColor("#F2F2F2"));
            layoutLeave.setBackgroundColor(Color.parseColor("#A074FF"));

            TextView durationLabel = findViewById(R.id.detail_text_3);
            durationLabel.setText(getString(R.string.leave_length));

            TextView type_label = findViewById(R.id.detail_text_5);
            type_label.setText(getString(R.string.Leave_type));
        }

    }

    //保存加班记录
    public void saveWorkTime(){
        // Index 0 means "0" hours, so nothing is stored and no message appears.
        if (getSelectedIndex()!=0){
            //保存内容文本
            EditText edit = findViewById(R.id.detail_edit);

            //加班记录对象
            WorkTime time = new WorkTime();
            // Date fields come from the last day tap; before any tap they are "0-0-0", null and
            // zeros.
            time.setTime(selectedDate);
            String desc = edit.getText().toString();
            if (desc!=null||desc.length()>0){
                time.setText(desc);
            }
            time.settimeIndex(getSelectedIndex());
            time.setYear(pickedYear);
            time.setMonth(pickedMonth);
            time.setDay(pickedDay);
            time.setyAndm(yearMonth);
            time.settype(workType);
            time.setHour(hourOptions[getSelectedIndex()]);
            //保存
            time.save();

            // The result of save decides between refreshing the summary and showing the storage
            // message.
            if (time.save()){

                refreshSummary();

            }else {
                Toast.makeText(MainActivity.this,getString(R.string.Storage),Toast.LENGTH_SHORT).show();
            }
        }
    }

    //保存请假信息
    public void saveLeaveTime(){
        // Same steps as saveWorkTime, applied to the leave table and using leaveType.
        if (getSelectedIndex()!=0){
            //保存内容文本
            EditText edit = findViewById(R.id.detail_edit);

            //请假记录对象
            LeaveTime time = new LeaveTime();
            time.setTime(selectedDate);

            String desc = edit.getText().toString();
            if (desc!=null||desc.length()>0){
                time.setText(desc);
            }
            time.settimeIndex(getSelectedIndex());
            time.setYear(pickedYear);
            time.setMonth(pickedMonth);
            time.setDay(pickedDay);
            time.setyAndm(yearMonth);
            time.settype(leaveType);
            time.setHour(hourOptions[getSelectedIndex()]);

            //保存
            time.save();

            if (time.save()){

                refreshSummary();
            }else {
                Toast.makeText(MainActivity.this,getString(R.string.Storage),Toast.LENGTH_SHORT).show();
            }
        }
    }

/**
 * Deletes every row in the current mode's table whose time equals the selected date, then
 * refreshes and hides the panel.
 */
public void deleteRecord(){

    AlertView dialog = new AlertView(getString(R.string.Tips),
            getString(R.string.to_delete),
            null,
            new String[]{getString(R.string.cancel), getString(R.string.sure)},
            null,
            this,
            AlertView.Style.Alert,
            new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int which) {
                    // which 0 changes nothing; any other value performs the delete.
                    if (which==0){

                    }else{
                        if (isWorkMode){
                            // Deletion matches the date string, not an id, so every row with that
                            // date in this table is removed.
                            DataSupport.deleteAll(WorkTime.class,"time =? ",selectedDate);
                            Intent intent = new Intent();
                            intent.putExtra("isChange","true");
                            // Sets a result with isChange "true" for whatever started this
                            // activity; this screen's own summary is refreshed just below.
                            setResult(RESULT_OK,intent);
                        }else {
                            DataSupport.deleteAll(LeaveTime.class,"time =? ",selectedDate);
                            Intent intent = new Intent();
                            intent.putExtra("isChange","true");
                            setResult(RESULT_OK,intent);
                        }
                        refreshSummary();


                        findViewById(R.id.detail).setVisibility(View.INVISIBLE);
                    }
                }
            });
    dialog.show();

}

    /**
     * Request code 1 is the settings screen opened from text_2. On RESULT_OK with isChange "true",
     * the type labels are rebuilt from the possibly changed multipliers and the summary is
     * recomputed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode){
            case 1:
                if (resultCode==RESULT_OK){
                    String isChange = data.getStringExtra("isChange");
                    if (isChange.equals("true")){
                        SharedPreferences sp = getSharedPreferences("multiple",MODE_PRIVATE);
                        String work = sp.getString("work","1.5");
                        String weekend = sp.getString("weekend","2.0");
                        String hoilday = sp.getString("hoilday","3.0");
                        workTypeNames.clear();
                        workTypeNames.add(getString(R.string.Workingday,Float.parseFloat(work)));
                        workTypeNames.add(getString(R.string.Restday,Float.parseFloat(weekend)));
                        workTypeNames.add(getString(R.string.Holiday_times,Float.parseFloat(hoilday)));

                        leaveTypeNames.clear();
                        leaveTypeNames.add(getString(R.string.thing));
                        leaveTypeNames.add(getString(R.string.sick));
                        leaveTypeNames.add(getString(R.string.Paid));
                        leaveTypeNames.add(getString(R.string.Tune));

                        refreshSummary();
                        AdManager.getInstance(MainActivity.this).showAd(MainActivity.this,getWindow().getDecorView());

                    }
                }
                break;
        }

    }

    /**
     * Order matters: LitePal is initialized before any query, the calendar is found before
     * refreshSummary calls setRenwu, and setupDetailPanel creates the adapter before loadDetail
     * and onResume use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);

        analytics = FirebaseAnalytics.getInstance(this);

        LitePal.initialize(MainActivity.this);
        AdManager.getInstance(this).init(MainActivity.this,getWindow().getDecorView());

        SharedPreferences sp = getSharedPreferences("money",MODE_PRIVATE);
        String money = sp.getString("month","");
        // A missing or "null" salary shows the setup hint; refreshSummary, called right after,
        // shows it again.
        if (TextUtils.isEmpty(money)||money.equals("null")){
            Toast.makeText(MainActivity.this,getString(R.string.set),Toast.LENGTH_SHORT).show();
        }

        calendar = findViewById(R.id.cal);

        refreshSummary();

        LitePal.getDatabase();

        //日期选择器回调
        calendar.setOnClickListener(new CustomCalendar.OnDayClickListener() {
            // Each tap stores the date, then resets the types, duration and mode before
            // loadDetail, so only a stored row can change them. Finally the panel is shown.
            @Override
            public void onDayClick(final int dayp,final int yearp,final int monthp, String time) {

                Log.w("","点击了日期:"+time);

                pickedYear = yearp;
                pickedMonth = monthp;
                pickedDay = dayp;

                // Both strings are formatted without padding, to match what refreshSummary and
                // loadDetail query.
                yearMonth = String.format("%d-%d",pickedYear,pickedMonth);
                selectedDate= String.format("%d-%d-%d",pickedYear,pickedMonth,pickedDay);

                workType=0;
                leaveType=0;

                selectedIndex = 0;
                isWorkMode=true;
                loadDetail();
                LinearLayout linearLayout = findViewById(R.id.detail);

                linearLayout.setVisibility(View.VISIBLE);

            }
        });

        //上一次数据
        Button last = findViewById(R.id.lastBu);
        last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The calendar moves first. The month counter and summary change inside
                // runOnUiThread, so year, month and the views are only updated on the main thread.
                calendar.changeMonth(-1);
                new Thread(){
                    public void run() {
                        try {

                            runOnUiThread(new Runnable() {
                                public void run() {

                                    // Stepping back from month 1 gives 0, which wraps to month 12
                                    // of the previous year.
                                    month--;
                                    if (month<=0){
                                        year--;
                                        month=12;
                                    }
                                    refreshSummary();
                                }
                            });
                        } catch (Exception ex) {}
                    }
                }.start();

            }
        });
        //下一次数据
        Button next = findViewById(R.id.nextBu);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.changeMonth(1);

                new Thread(){
                    public void run() {
                        try {

                            runOnUiThread(new Runnable() {
                                public void run() {

                                    // Stepping forward from month 12 gives 13, which wraps to
                                    // month 1 of the next year.
                                    month++;
                                    if (month>12){
                                        year++;
                                        month=1;
                                    }
                                    refreshSummary();
                                }
                            });
                        } catch (Exception ex) {}
                    }
                }.start();

            }
        });
        //设置按钮
        TextView setBut = findViewById(R.id.text_2);
        setBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,SettingActivity.class);
                // Request code 1 matches the case handled in onActivityResult.
                startActivityForResult(intent,1);
            }
        });

        Button adButton = findViewById(R.id.adButton);
        adButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("展示广告","一次");
                AdManager.getInstance(MainActivity.this).showAd(MainActivity.this,getWindow().getDecorView());

            }
        });

        // If the channel reported by DeviceUtils equals this fixed value, the ad button is hidden.
        if (DeviceUtils.getChannel(this).equals("xiaomi")){
            adButton.setVisibility(View.INVISIBLE);
        }

        // Must run before loadDetail, which reads workTypeNames and refreshes the adapter.
        setupDetailPanel();
        loadDetail();



    }

    @Override
    protected void onPause() {
        super.onPause();
        // While the activity is paused, cell taps reach no listener. onResume attaches it again
        // and depends on onCreate having created the adapter.
        adapter.setOnTimeSelectListener(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.setOnTimeSelectListener(this);
    }

    /**
     * Day and label pair passed to calendar.setRenwu; the label is the hour string with "h"
     * appended.
     */
    class WorkEntry{
        int day;
        String label;

        public WorkEntry(int day, String label) {
            this.day = day;
            this.label = label;
        }
    }

    /**
     * Same day and label pair for the leave markers passed to calendar.setLeave.
     */
    class LeaveEntry{
        int day;
        String label;

        public LeaveEntry(int day, String label) {
            this.day = day;
            this.label = label;
        }
    }

    public List<String> extraList = new ArrayList<>();
    /**
     * Three overtime labels whose index equals the workType code; setupDetailPanel and
     * onActivityResult rebuild the list.
     */
    public List<String> workTypeNames = new ArrayList<>();
    /**
     * Passes workTypeNames to AlertView as the choice strings. In the callback, positions 0 to 2
     * set workType to the same number and update the label; any other value changes nothing.
     */
    public void showWorkTypeDialog(){
        final AlertView dialog = new AlertView(getString(R.string.choose), null,
                getString(R.string.cancel),null, workTypeNames.toArray(new String[workTypeNames.size()]),
                this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int which) {
                TextView check = findViewById(R.id.detail_text_6);
                if (which==0){

                    check.setText(workTypeNames.get(which));
                    workType=0;

                }else if (which==1){

                    workType=1;
                    check.setText(workTypeNames.get(which));

                }else if (which==2){

                    workType=2;
                    check.setText(workTypeNames.get(which));

                }
            }
        });
        dialog.show();
    }

    /**
     * Same pattern for leaveTypeNames, where positions 0 to 3 set leaveType. The title reuses the
     * leave-length string.
     */
    public void showLeaveTypeDialog(){
        final AlertView dialog = new AlertView(getString(R.string.leave_length), null,
                getString(R.string.cancel),null,
                leaveTypeNames.toArray(new String[leaveTypeNames.size()]),
                this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int which) {
                TextView check = findViewById(R.id.detail_text_6);
                if (which==0){

                    check.setText(leaveTypeNames.get(which));
                    leaveType=0;

                }else if (which==1){

                    check.setText(leaveTypeNames.get(which));
                    leaveType=1;

                }else if (which==2){

                    check.setText(leaveTypeNames.get(which));
                    leaveType=2;

                }else if (which==3){

                    check.setText(leaveTypeNames.get(which));
                    leaveType=3;

                }
            }
        });
        dialog.show();
    }

    //请假种类
    public List<String> leaveTypeNames = new ArrayList<>();
    //请假种类
    public int leaveType=0;
}
