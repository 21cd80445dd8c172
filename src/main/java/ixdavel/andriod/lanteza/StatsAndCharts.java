/*
 * Shows cost, fuel, service and expense statistics for one vehicle-list entry over a chosen date
 * range, and opens the Graphs activity when a metric's icon is tapped. onCreate reads the unit and
 * currency settings through DatabaseInterface and builds the number formats. onCreateView binds
 * the views, wires the vehicle and date-range spinners, and then calls setDateRange followed by
 * populateVals. Those two methods share dropDownSelection, sp_item, fromDate and toDate, and
 * setDateRange must run first because populateVals queries with the bounds it sets. For a custom
 * range, CustomDatesDialog and DatePickerFragment write the picked bounds and the dialog's views
 * into this fragment, and the dialog's OK button runs the same two calls.
 */
package ixdavel.andriod.lanteza;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The nested dialog classes hold a StatsAndCharts reference and read and write its private fields
 * directly, so those fields act as shared state between this fragment and its dialogs.
 */
public class StatsAndCharts extends Fragment {

    /**
     * Parallel to pic_bmp_array: the entry at index i here belongs with the bitmap at index i
     * there, both in the single-vehicle branch and in MyAdapter.
     */
    private ArrayList<String> vehid_array;
    private ArrayList<Bitmap> pic_bmp_array;
    private Activity mainActivity;
    private DatabaseInterface dbInter;
    private int version;
    private TextView tv_from_date, tv_to_date, tv_dash;
    /**
     * Text of the chosen date-range spinner entry; setDateRange compares it with the five labels
     * below to decide how to compute the bounds.
     */
    private String sp_item;
    private TextView tv_tc_val, tv_cost_per_dist, tv_cost_dist_val, tv_cost_day_val;
    private TextView tv_fuel_eff_val, tv_fuel_cost_dist, tv_fuel_cost_dist_val, tv_fuel_cost_day_val;
    private TextView tv_total_fuel_cost_val, tv_cost_per_fillup_val, tv_avg_price_vol_val, tv_total_fillups_val, tv_qty_per_fillup_val, tv_dist_bet_fillups_val;
    private TextView tv_total_service_cost_val, tv_service_cost_dist, tv_service_cost_dist_val, tv_service_cost_day_val, tv_total_service_cnt_val;
    private TextView tv_total_expense_cost_val, tv_expense_cost_dist, tv_expense_cost_dist_val, tv_expense_cost_day_val, tv_total_expense_cnt_val;
    /**
     * Unit and currency settings read from the database once in onCreate; org_curr is appended to
     * every money value that populateVals shows.
     */
    private String org_dist, org_vol, org_cons, org_curr;
    private String dist_unt_short, vol_unt_short, cons_unt_short;
    /**
     * All three formats share dfs, so output always uses '.' as the decimal separator whatever the
     * device locale is.
     */
    private DecimalFormat df, df3, dfCost;
    private DecimalFormatSymbols dfs;
    /**
     * Epoch-millisecond bounds passed to every DatabaseInterface query in populateVals; the
     * all-time range sets both to 0.
     */
    private long fromDate = 0, toDate = 0;
    /**
     * Vehicle-list entry passed as the first argument of every statistics query; it starts as the
     * all_vehicles string until the vehicle spinner reports a selection.
     */
    private String dropDownSelection;
    /**
     * Labels of the date-range spinner, taken from the same string array that fills it, so
     * equality checks against the displayed text work.
     */
    private String this_month, last_month, this_year, all_time, custom;
    private Spinner sp_date_range;
    private Fragment frag;
    /**
     * Position of the last non-custom range that was applied; Cancel in CustomDatesDialog moves
     * the spinner back to it.
     */
    private int previous_selected_item = 0;

    /**
     * Bounds picked in DatePickerFragment; setDateRange copies them into fromDate and toDate only
     * when the custom entry is selected.
     */
    private long customFromDatePicker = 0, customToDatePicker = 0;
    /**
     * Built by CustomDatesDialog each time it is shown and written to by
     * DatePickerFragment.onDateSet; they are null until the dialog has been shown once.
     */
    private TextView tv_from_date_disp, tv_to_date_disp;
    private View v;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setDateRange and the dialogs later cast this to MainActivity to reach its df_d_MMM_yyyy
        // formatter, so the host activity must be a MainActivity.
        this.mainActivity = getActivity();

        frag = this;
        dbInter = new DatabaseInterface(mainActivity);
        vehid_array = new ArrayList<>();
        pic_bmp_array = new ArrayList<>();

        dropDownSelection = getString(R.string.all_vehicles);
        version = Build.VERSION.SDK_INT;

        org_dist = dbInter.getOrgDistance();
        org_vol = dbInter.getOrgVolume();
        org_cons = dbInter.getOrgConsumption();
        org_curr = dbInter.getOrgCurrency();

        // A decimal point is forced so formatted values match the '.' that Float.parseFloat
        // expects for the strings used in populateVals.
        dfs = DecimalFormatSymbols.getInstance();
        dfs.setDecimalSeparator('.');
        // With "0.##", 12.5 prints as "12.5" and 12.0 as "12"; with "0.00", the same values print
        // as "12.50" and "12.00".
        df = new DecimalFormat("0.##", dfs);
        df3 = new DecimalFormat("0.###", dfs);
        dfCost = new DecimalFormat("0.00", dfs);

        // Any distance setting other than the kilometres constant falls back to the miles label;
        // the volume check below falls back to gallons in the same way.
        if (org_dist.equals(getString(R.string.kilometers_const))) {
            dist_unt_short = getString(R.string.kms_short_disp);
        } else {
            dist_unt_short = getString(R.string.mi_short_disp);
        }
        if (org_vol.equals(getString(R.string.litres_const))) {
            vol_unt_short = getString(R.string.ltr_short_disp);
        } else {
            vol_unt_short = getString(R.string.gal_short_disp);
        }

        // The code relies on the array order: index 0 is all time, then this month, last month,
        // this year and custom at index 4.
        String graph_date_array[] = this.getResources().getStringArray(R.array.graph_date_range);
        all_time = graph_date_array[0];
        this_month = graph_date_array[1];
        last_month = graph_date_array[2];
        this_year = graph_date_array[3];
        custom = graph_date_array[4];
        // Matches the date-range spinner's initial selection of 0, so the first setDateRange call
        // in onCreateView uses the all-time range.
        sp_item = all_time;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.stats_and_charts, container, false);

        //reference to the vehicle selection spinner
        Spinner spinner = (Spinner) view.findViewById(R.id.spinnerActiveVeh);
        TextView tv_act_veh = (TextView) view.findViewById(R.id.textViewActVeh);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageViewPic);

        //fill in arrays for all active vehicles
        vehid_array = MainActivity.vehid_all_array;
        pic_bmp_array = MainActivity.pic_bmp_all_array;

        // A single entry is either the no-active-vehicle message, shown as is, or one vehicle ID
        // whose name is looked up; in both cases there is nothing to choose, so the spinner is
        // hidden.
        if (vehid_array.size() == 1) {
            if (vehid_array.get(0).equals(getString(R.string.NoActVehMsg)))
                tv_act_veh.setText(getString(R.string.NoActVehMsg));
            else {
                final String vehName = dbInter.getVehNameFromVehID(vehid_array.get(0));
                tv_act_veh.setText(vehName);
            }
            // Guards against an empty or null picture list before reading index 0, since the
            // bitmap list may be shorter than the ID list.
            if (pic_bmp_array.size() > 0) {
                if (pic_bmp_array.get(0) != null) {
                    Bitmap bm = pic_bmp_array.get(0);
                    if (bm != null) {
                        imageView.setImageBitmap(bm);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        imageView.setAdjustViewBounds(true);
                    }
                }
            }
            spinner.setVisibility(View.GONE);
        } else {
            // With more than one entry, the adapter shows names and pictures for each entry;
            // MyAdapter needs pic_bmp_array to have at least as many entries as vehid_array.
            final StatsAndCharts.MyAdapter activeVehAdapter = new StatsAndCharts.MyAdapter(mainActivity, R.layout.custom_active_veh_spinner, vehid_array, pic_bmp_array);
            //assign the adapter to the spinner
            spinner.setAdapter(activeVehAdapter);
            // Passing false selects entry 0 without animation; a Spinner commonly reports its
            // selection once laid out, which runs the listener below and recomputes the values.
            spinner.setSelection(0, false);
        }

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The position indexes vehid_array because the adapter was built on that same
                // list.
                dropDownSelection = vehid_array.get(position);
                // The range is recomputed as well as the values, because the all-time bounds come
                // from the new selection's earliest and latest records.
                setDateRange();
                populateVals();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        sp_date_range = (Spinner) view.findViewById(R.id.spinnerDateRange);
        // Built from the same string array as all_time through custom, so the displayed text
        // equals one of those labels.
        ArrayAdapter<CharSequence> date_range_ad = ArrayAdapter.createFromResource(mainActivity, R.array.graph_date_range, R.layout.custom_spinner_stats_and_charts);
        date_range_ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_date_range.setAdapter(date_range_ad);
        sp_date_range.setSelection(0, false);

        sp_date_range.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                // Child 0 is the spinner's displayed item view; its text is used instead of the
                // position to pick the range.
                TextView textView = (TextView) parentView.getChildAt(0);
                if (textView != null && !textView.equals("")) {
                    sp_item = textView.getText().toString();
                    // Fixed ranges apply at once; choosing custom only opens the dialog, and the
                    // range and values change only when its OK button accepts both dates.
                    if (!sp_item.equals(custom)) {
                        setDateRange();
                        populateVals();
                        // Stored only for fixed ranges, so cancelling the custom dialog returns
                        // the spinner to the last range that was actually applied.
                        previous_selected_item = position;
                    } else {
                        DialogFragment customdates = new CustomDatesDialog(frag);
                        // Shown in the child fragment manager so that, if it is recreated,
                        // getParentFragment returns this fragment.
                        customdates.show(getChildFragmentManager().beginTransaction(), "cd");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        tv_from_date = (TextView) view.findViewById(R.id.textViewDateFrom);
        tv_dash = (TextView) view.findViewById(R.id.textViewDash);
        tv_to_date = (TextView) view.findViewById(R.id.textViewDateTo);

        tv_tc_val = (TextView) view.findViewById(R.id.textViewTotalCostVal);
        ImageView iv_tc = (ImageView) view.findViewById(R.id.imageViewTotalCost);
        tv_cost_per_dist = (TextView) view.findViewById(R.id.textViewTotalCostPerDist);
        tv_cost_dist_val = (TextView) view.findViewById(R.id.textViewTotalCostPerDistVal);
        ImageView iv_ctpd = (ImageView) view.findViewById(R.id.imageViewTotalCostPerDist);
        tv_cost_day_val = (TextView) view.findViewById(R.id.textViewTotalCostPerDayVal);
        ImageView iv_ctpday = (ImageView) view.findViewById(R.id.imageViewTotalCostPerDay);

        tv_fuel_eff_val = (TextView) view.findViewById(R.id.textViewFuelEffVal);
        ImageView iv_eff = (ImageView) view.findViewById(R.id.imageViewFuelEff);
        tv_fuel_cost_dist = (TextView) view.findViewById(R.id.textViewFuelCostPerDist);
        ImageView iv_fcpd = (ImageView) view.findViewById(R.id.imageViewFuelCostPerDist);
        tv_fuel_cost_dist_val = (TextView) view.findViewById(R.id.textViewFuelCostPerDistVal);
        tv_fuel_cost_day_val = (TextView) view.findViewById(R.id.textViewFuelCostPerDayVal);
        ImageView iv_fcpday = (ImageView) view.findViewById(R.id.imageViewFuelCostPerDay);
        tv_total_fuel_cost_val = (TextView) view.findViewById(R.id.textViewTotalFuelCostVal);
        tv_cost_per_fillup_val = (TextView) view.findViewById(R.id.textViewCostPerFillupVal);
        ImageView iv_cpf = (ImageView) view.findViewById(R.id.imageViewCostPerFillup);
        TextView tv_apv_label = (TextView) view.findViewById(R.id.textViewAvgPricePerVol);
        tv_avg_price_vol_val = (TextView) view.findViewById(R.id.textViewAvgPricePerVolVal);
        ImageView iv_apv = (ImageView) view.findViewById(R.id.imageViewAvgPricePerVol);
        tv_total_fillups_val = (TextView) view.findViewById(R.id.textViewTotalFillupsVal);
        tv_qty_per_fillup_val = (TextView) view.findViewById(R.id.textViewQtyPerFillupVal);
        ImageView iv_qpf = (ImageView) view.findViewById(R.id.imageViewQtyPerFillup);
        tv_dist_bet_fillups_val = (TextView) view.findViewById(R.id.textViewDistBetFillupVal);
        ImageView iv_dbf = (ImageView) view.findViewById(R.id.imageViewDistBetFillup);

        tv_total_service_cost_val = (TextView) view.findViewById(R.id.textViewTotalServiceCostVal);
        tv_service_cost_dist = (TextView) view.findViewById(R.id.textViewServiceCostPerDist);
        tv_service_cost_dist_val = (TextView) view.findViewById(R.id.textViewServiceCostPerDistVal);
        ImageView iv_scpd = (ImageView) view.findViewById(R.id.imageViewServiceCostPerDist);
        tv_service_cost_day_val = (TextView) view.findViewById(R.id.textViewServiceCostPerDayVal);
        tv_total_service_cnt_val = (TextView) view.findViewById(R.id.textViewTotalServicesVal);
        ImageView iv_scpday = (ImageView) view.findViewById(R.id.imageViewServiceCostPerDay);

        tv_total_expense_cost_val = (TextView) view.findViewById(R.id.textViewTotalOECostVal);
        tv_expense_cost_dist = (TextView) view.findViewById(R.id.textViewOECostPerDist);
        tv_expense_cost_dist_val = (TextView) view.findViewById(R.id.textViewOECostPerDistVal);
        ImageView iv_oecpd = (ImageView) view.findViewById(R.id.imageViewOECostPerDist);
        tv_expense_cost_day_val = (TextView) view.findViewById(R.id.textViewOECostPerDayVal);
        ImageView iv_oecpday = (ImageView) view.findViewById(R.id.imageViewOECostPerDay);
        tv_total_expense_cnt_val = (TextView) view.findViewById(R.id.textViewTotalOEVal);

        // The label takes the short volume unit chosen in onCreate, so it reads as price per litre
        // or per gallon.
        tv_apv_label.setText(getString(R.string.avg_price_per) + vol_unt_short);

        // The first fill of the statistics; setDateRange must come first because populateVals
        // reads the fromDate and toDate it sets.
        setDateRange();
        populateVals();

        //To navigate to graph click,
        iv_tc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int pos = 1;
                Intent graphintent = new Intent(mainActivity, Graphs.class);
                graphintent.putExtra("graph type", pos);
                mainActivity.startActivity(graphintent);
            }
        });

        iv_ctpd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int pos = 2;
                Intent graphintent = new Intent(mainActivity, Graphs.class);
                graphintent.putExtra("graph type", pos);
                mainActivity.startActivity(graphintent);
            }
        });

        iv_ctpday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int pos = 3;
                Intent graphintent = new Intent(mainActivity, Graphs.class);
                graphintent.putExtra("graph type", pos);
                mainActivity.startActivity(graphintent);
            }
        });

        iv_eff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int pos = 4;
                Intent graphintent = new Intent(mainActivity, Graphs.class);
                graphintent.putExtra("graph type", pos);
                mainActivity.startActivity(graphintent);
            }
        });

        iv_fcpd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int pos = 5;
                Intent graphintent = new Intent(mainActivity, Graphs.class);
                graphintent.putExtra("graph type", pos);
                mainActivity.startActivity(graphintent);
            }
        });

        iv_fcpday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int pos = 6;
                Intent graphintent = new Intent(mainActivity, Graphs.class);
                graphintent.putExtra("graph type", pos);
                mainActivity.startActivity(graphintent);
            }
        });

        iv_cpf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int pos = 7;
                Intent graphintent = new Intent(mainActivity, Graphs.class);
                graphintent.putExtra("graph type", pos);
                mainActivity.startActivity(graphintent);
            }
        });

        iv_apv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int pos = 8;
                Intent graphintent = new Intent(mainActivity, Graphs.class);
                graphintent.putExtra("graph type", pos);
                mainActivity.startActivity(graphintent);
            }
        });

        iv_qpf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int pos = 9;
                Intent graphintent = new Intent(mainActivity, Graphs.class);
                graphintent.putExtra("graph type", pos);
                mainActivity.startActivity(graphintent);
            }
        });

        iv_dbf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int pos = 10;
                Intent graphintent = new Intent(mainActivity, Graphs.class);
                graphintent.putExtra("graph type", pos);
                mainActivity.startActivity(graphintent);
            }
        });

        iv_scpd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int pos = 11;
                Intent graphintent = new Intent(mainActivity, Graphs.class);
                graphintent.putExtra("graph type", pos);
                mainActivity.startActivity(graphintent);
            }
        });

        iv_scpday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int pos = 12;
                Intent graphintent = new Intent(mainActivity, Graphs.class);
                graphintent.putExtra("graph type", pos);
                mainActivity.startActivity(graphintent);
            }
        });

        iv_oecpd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int pos = 13;
                Intent graphintent = new Intent(mainActivity, Graphs.class);
                graphintent.putExtra("graph type", pos);
                mainActivity.startActivity(graphintent);
            }
        });

        iv_oecpday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int pos = 14;
                Intent graphintent = new Intent(mainActivity, Graphs.class);
                graphintent.putExtra("graph type", pos);
                mainActivity.startActivity(graphintent);
            }
        });

        return view;
    }

    /**
     * Queries every statistic for dropDownSelection between fromDate and toDate, then writes each
     * value into its TextView, using the not_applicable text wherever a rate is not above zero.
     */
    private void populateVals() {

        float tfc, tsc, toc, tc, costperdist, costperday;
        float fcpday, scpday, oecpday, fcpf, avappv, totqtyfillups, distbwfillups;
        int fillupCount, serviceCount = 0, expenseCount = 0;

        tfc = dbInter.getTotalFuelCost(dropDownSelection, fromDate, toDate);
        tsc = dbInter.getServiceSumTotalCost(dropDownSelection, fromDate, toDate);
        toc = dbInter.getExpenseSumTotalCost(dropDownSelection, fromDate, toDate);
        // The total cost is the sum of the fuel, service and expense totals; for example 120 + 30
        // + 10 shows as "160.00" followed by the currency.
        tc = tfc + tsc + toc;

        // Each list holds the per-distance cost as numeric text at index 0 and a distance-unit
        // suffix at index 1; the suffix is appended to the labels below.
        ArrayList<String> l_fill_up_cost_per_dist = dbInter.getFillUpCostPerDistIncHr(dropDownSelection, fromDate, toDate);
        ArrayList<String> l_service_cost_per_dist = dbInter.getServiceCostPerDistIncHr(dropDownSelection, fromDate, toDate);
        ArrayList<String> l_expense_cost_per_dist = dbInter.getExpenseCostPerDistIncHr(dropDownSelection, fromDate, toDate);
        // Index 0 of each list must parse as a float with a '.' separator or parseFloat throws;
        // for example 0.12 + 0.03 + 0 gives 0.15.
        costperdist = Float.parseFloat(l_fill_up_cost_per_dist.get(0)) + Float.parseFloat(l_service_cost_per_dist.get(0)) + Float.parseFloat(l_expense_cost_per_dist.get(0));

        tv_cost_per_dist.setText(getString(R.string.cost_per_dist) + l_fill_up_cost_per_dist.get(1));
        tv_fuel_cost_dist.setText(getString(R.string.fuel_cost_per) + l_fill_up_cost_per_dist.get(1));
        tv_service_cost_dist.setText(getString(R.string.service_cost_per) + l_service_cost_per_dist.get(1));
        // The labels change with the query results, so they are set on every refresh and not only
        // once in onCreateView.
        tv_expense_cost_dist.setText(getString(R.string.other_expense_cost_per) + l_expense_cost_per_dist.get(1));

        fcpday = dbInter.getFillUpCostPerDay(dropDownSelection, fromDate, toDate);
        scpday = dbInter.getServiceCostPerDay(dropDownSelection, fromDate, toDate);
        oecpday = dbInter.getExpenseCostPerDay(dropDownSelection, fromDate, toDate);
        // The daily cost is the sum of the three per-day costs, in the same way as the
        // distance-based total above.
        costperday = fcpday + scpday + oecpday;

        // Efficiency also comes back as value text at index 0 and unit text at index 1.
        ArrayList<String> l_average_eff = dbInter.getAvgFuelEffIncHr(dropDownSelection, fromDate, toDate);
        fcpf = dbInter.getFuelCostPerFillup(dropDownSelection, fromDate, toDate);
        avappv = dbInter.getAvgFuelPricePerVolume(dropDownSelection, fromDate, toDate);
        fillupCount = dbInter.getFillupCount(dropDownSelection, fromDate, toDate);
        totqtyfillups = dbInter.getQtyPerFillup(dropDownSelection, fromDate, toDate);
        distbwfillups = dbInter.getDistBetweenFillups(dropDownSelection, fromDate, toDate);
        serviceCount = dbInter.getServiceCount(dropDownSelection, fromDate, toDate);
        expenseCount = dbInter.getExpenseCount(dropDownSelection, fromDate, toDate);

        tv_tc_val.setText(dfCost.format(tc) + " " + org_curr);
        // A zero or negative combined rate is shown as not applicable and not as "0.00".
        if(costperdist>0)
            tv_cost_dist_val.setText(dfCost.format(costperdist) + " " + org_curr);
        else
            tv_cost_dist_val.setText(mainActivity.getString(R.string.not_applicable));
        if(costperday>0)
            tv_cost_day_val.setText(dfCost.format(costperday) + " " + org_curr);
        else
            tv_cost_day_val.setText(mainActivity.getString(R.string.not_applicable));

        if (Float.parseFloat(l_average_eff.get(0)) > 0) {
            tv_fuel_eff_val.setText(l_average_eff.get(0) + " " + l_average_eff.get(1));
        } else {
            tv_fuel_eff_val.setText(mainActivity.getString(R.string.not_applicable));
        }

        if (Float.parseFloat(l_fill_up_cost_per_dist.get(0)) > 0) {
            // The per-distance strings are shown exactly as returned, without dfCost, unlike the
            // combined figure above.
            tv_fuel_cost_dist_val.setText(l_fill_up_cost_per_dist.get(0) + " " + org_curr);
        } else {
            tv_fuel_cost_dist_val.setText(mainActivity.getString(R.string.not_applicable));
        }
        if (fcpday > 0) {
            tv_fuel_cost_day_val.setText(dfCost.format(fcpday) + " " + org_curr);
        } else {
            tv_fuel_cost_day_val.setText(mainActivity.getString(R.string.not_applicable));
        }
        tv_total_fuel_cost_val.setText(dfCost.format(tfc) + " " + org_curr);
        if (fcpf > 0) {
            tv_cost_per_fillup_val.setText(dfCost.format(fcpf) + " " + org_curr);
        }else{
            tv_cost_per_fillup_val.setText(mainActivity.getString(R.string.not_applicable));
        }
        if (avappv > 0) {
            tv_avg_price_vol_val.setText(dfCost.format(avappv) + " " + org_curr);
        } else {
            tv_avg_price_vol_val.setText(mainActivity.getString(R.string.not_applicable));
        }

        // Counts and money totals are shown even when zero; only the rates and averages switch to
        // not applicable.
        tv_total_fillups_val.setText(fillupCount+"");
        if (totqtyfillups > 0) {
            tv_qty_per_fillup_val.setText(dfCost.format(totqtyfillups) + " " + vol_unt_short);
        } else {
            tv_qty_per_fillup_val.setText(mainActivity.getString(R.string.not_applicable));
        }
        if (distbwfillups > 0) {
            // Distance uses df, so it shows at most two decimals and drops trailing zeros, unlike
            // the money values.
            tv_dist_bet_fillups_val.setText(df.format(distbwfillups) + " " + dist_unt_short);
        } else {
            tv_dist_bet_fillups_val.setText(mainActivity.getString(R.string.not_applicable));
        }

        tv_total_service_cost_val.setText(dfCost.format(tsc) + " " + org_curr);
        if (Float.parseFloat(l_service_cost_per_dist.get(0)) > 0) {
            tv_service_cost_dist_val.setText(l_service_cost_per_dist.get(0) + " " + org_curr);
        } else {
            tv_service_cost_dist_val.setText(mainActivity.getString(R.string.not_applicable));
        }
        if (scpday > 0) {
            tv_service_cost_day_val.setText(dfCost.format(scpday) + " " + org_curr);
        } else {
            tv_service_cost_day_val.setText(mainActivity.getString(R.string.not_applicable));
        }
        tv_total_service_cnt_val.setText(serviceCount + "");

        tv_total_expense_cost_val.setText(dfCost.format(toc) + " " + org_curr);
        if (Float.parseFloat(l_expense_cost_per_dist.get(0)) > 0) {
            tv_expense_cost_dist_val.setText(l_expense_cost_per_dist.get(0) + " " + org_curr);
        } else {
            tv_expense_cost_dist_val.setText(mainActivity.getString(R.string.not_applicable));
        }
        if (oecpday > 0) {
            tv_expense_cost_day_val.setText(dfCost.format(oecpday) + " " + org_curr);
        } else {
            tv_expense_cost_day_val.setText(mainActivity.getString(R.string.not_applicable));
        }
        tv_total_expense_cnt_val.setText(expenseCount + "");
    }

    /**
     * Turns sp_item into fromDate and toDate in epoch milliseconds and shows the range as two
     * formatted dates joined by a dash; populateVals must be called afterwards to refresh the
     * numbers.
     */
    private void setDateRange() {
        Calendar fromDatePicker, toDatePicker;

        // Both calendars start at the current instant in the default time zone; the locale does
        // not change the month and year fields set below.
        fromDatePicker = Calendar.getInstance(Locale.FRANCE);
        toDatePicker = Calendar.getInstance(Locale.FRANCE);
        String from_date_string = "", to_date_string = "";
        if (sp_item.equals(all_time)) {
            // All time passes 0 for both bounds to the queries, while the shown dates come from
            // the earliest and latest dates in the database for the selection.
            fromDate = 0;
            toDate = 0;
            long min_date = dbInter.getMinDate(dropDownSelection, 0, 0);
            long max_date = dbInter.getMaxDate(dropDownSelection, fromDate, toDate);
            fromDatePicker.setTimeInMillis(min_date);
            toDatePicker.setTimeInMillis(max_date);
            // If either date is not above zero, no dates are shown and the dash is cleared below.
            if(min_date>0 && max_date>0) {
                from_date_string = ((MainActivity) mainActivity).df_d_MMM_yyyy.format(fromDatePicker.getTimeInMillis());
                to_date_string = ((MainActivity) mainActivity).df_d_MMM_yyyy.format(toDatePicker.getTimeInMillis());
            } else{
                from_date_string = "";
                to_date_string = "";
            }
        } else if (sp_item.equals(this_month)) {
            // Runs from midnight on the 1st of the current month up to the current instant.
            fromDatePicker.set(Calendar.DATE, (int) 1);  //first day of this month
            fromDatePicker.set(Calendar.HOUR_OF_DAY, (int) 0);
            fromDatePicker.set(Calendar.MINUTE, (int) 0);
            fromDatePicker.set(Calendar.SECOND, (int) 0);
            fromDate = fromDatePicker.getTimeInMillis();
            toDate = toDatePicker.getTimeInMillis();
            from_date_string = ((MainActivity) mainActivity).df_d_MMM_yyyy.format(fromDatePicker.getTimeInMillis());
            to_date_string = ((MainActivity) mainActivity).df_d_MMM_yyyy.format(toDatePicker.getTimeInMillis());
        } else if (sp_item.equals(last_month)) {
            // Setting the day to the 1st before stepping back one month avoids invalid days; from
            // the 31st of a month the result is still the 1st of the previous month, and in
            // January the year also steps back.
            fromDatePicker.set(Calendar.DATE, (int) 1);  //first day of last month
            fromDatePicker.add(Calendar.MONTH, (int) -1);
            fromDatePicker.set(Calendar.HOUR_OF_DAY, (int) 0);
            fromDatePicker.set(Calendar.MINUTE, (int) 0);
            fromDatePicker.set(Calendar.SECOND, (int) 0);
            // The first of the current month minus one day is the last day of the previous month,
            // for example the 31st, which is then pushed to 23:59:59.
            toDatePicker.set(Calendar.DATE, (int) 1);  //last day of last month
            toDatePicker.add(Calendar.DATE, (int) -1);
            toDatePicker.set(Calendar.HOUR_OF_DAY, (int) 23);
            toDatePicker.set(Calendar.MINUTE, (int) 59);
            toDatePicker.set(Calendar.SECOND, (int) 59);
            fromDate = fromDatePicker.getTimeInMillis();
            toDate = toDatePicker.getTimeInMillis();
            from_date_string = ((MainActivity) mainActivity).df_d_MMM_yyyy.format(fromDatePicker.getTimeInMillis());
            to_date_string = ((MainActivity) mainActivity).df_d_MMM_yyyy.format(toDatePicker.getTimeInMillis());
        } else if (sp_item.equals(this_year)) {
            // Runs from midnight on the first day of the current year up to now.
            fromDatePicker.set(Calendar.DAY_OF_YEAR, (int) 1);  //first day of this current year
            fromDatePicker.set(Calendar.HOUR_OF_DAY, (int) 0);
            fromDatePicker.set(Calendar.MINUTE, (int) 0);
            fromDatePicker.set(Calendar.SECOND, (int) 0);
            fromDate = fromDatePicker.getTimeInMillis();
            toDate = toDatePicker.getTimeInMillis();
            from_date_string = ((MainActivity) mainActivity).df_d_MMM_yyyy.format(fromDatePicker.getTimeInMillis());
            to_date_string = ((MainActivity) mainActivity).df_d_MMM_yyyy.format(toDatePicker.getTimeInMillis());
        } else if (sp_item.equals(custom)) {
            // The custom values are start-of-day and end-of-day times set in
            // DatePickerFragment.onDateSet; if no date was ever picked they are 0.
            fromDatePicker.setTimeInMillis(customFromDatePicker);
            toDatePicker.setTimeInMillis(customToDatePicker);
            fromDate = fromDatePicker.getTimeInMillis();
            toDate = toDatePicker.getTimeInMillis();
            from_date_string = ((MainActivity) mainActivity).df_d_MMM_yyyy.format(fromDatePicker.getTimeInMillis());
            to_date_string = ((MainActivity) mainActivity).df_d_MMM_yyyy.format(toDatePicker.getTimeInMillis());
        }

        tv_from_date.setText(from_date_string);
        tv_to_date.setText(to_date_string);
        // The dash only appears when there is a start date, so the all-time case with no records
        // shows an empty range line.
        if (from_date_string != null && !from_date_string.isEmpty())
            tv_dash.setText("-");
        else
            tv_dash.setText("");
    }

    //To pick the Initial and the final date
    @SuppressLint("ValidFragment")
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        /**
         * Created when the fragment is created, so the picker opens on the current date.
         */
        Calendar c = Calendar.getInstance();
        int dt, yr, mth;
        /**
         * Either "from" or "to"; any value other than "from" is handled as the end date in
         * onDateSet.
         */
        String type; // "from", "to"
        StatsAndCharts parentFrag;

        /**
         * The fragment framework needs a public no-argument constructor to recreate the dialog.
         */
        public DatePickerFragment() {
        }

        /**
         * Used when showing the picker so it can reach the StatsAndCharts fields directly; a
         * recreated instance finds its parent in onCreateDialog.
         */
        public DatePickerFragment(String type, Fragment parent) {
            super();
            this.type = type;
            this.parentFrag = (StatsAndCharts) parent;
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // Only the type is saved; parentFrag is restored from getParentFragment in
            // onCreateDialog.
            outState.putString("type", type);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Recreated through the no-argument constructor, the picker shares the child fragment
            // manager of StatsAndCharts with CustomDatesDialog, so its parent is that fragment.
            if (parentFrag == null) {
                parentFrag = (StatsAndCharts) getParentFragment();
                if (savedInstanceState != null) {
                    type = savedInstanceState.getString("type");
                }
            }
            // Use the calendar's date as the default date in the picker
            dt = c.get(Calendar.DAY_OF_MONTH);
            mth = c.get(Calendar.MONTH);
            yr = c.get(Calendar.YEAR);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(parentFrag.mainActivity, this, yr, mth, dt);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            if (year < 100)
                year = 2000 + year;
            yr = year;
            mth = month;
            dt = day;
            c.set(year, month, day);
            // The display text is formatted before the time of day is changed, which cannot change
            // the shown date.
            String date_string = ((MainActivity) parentFrag.mainActivity).df_d_MMM_yyyy.format(c.getTimeInMillis());
            if (type.equals("from")) {
                parentFrag.tv_from_date_disp.setText(date_string);
                // A start date is pushed to 00:00:00 and an end date to 23:59:59, so a range on a
                // single day still covers that whole day.
                c.set(Calendar.HOUR_OF_DAY, (int) 0);
                c.set(Calendar.MINUTE, (int) 0);
                c.set(Calendar.SECOND, (int) 0);
                parentFrag.customFromDatePicker = c.getTimeInMillis();
            } else {
                parentFrag.tv_to_date_disp.setText(date_string);
                c.set(Calendar.HOUR_OF_DAY, (int) 23);
                c.set(Calendar.MINUTE, (int) 59);
                c.set(Calendar.SECOND, (int) 59);
                parentFrag.customToDatePicker = c.getTimeInMillis();
            }
        }
    }

    //To accept custom dates when the custom option in the spinner is clicked
    @SuppressLint("ValidFragment")
    public static class CustomDatesDialog extends DialogFragment {
        /**
         * Set by the constructor or, after recreation, from getParentFragment in onCreateDialog.
         */
        StatsAndCharts parentFrag;

        /**
         * The fragment framework needs a public no-argument constructor to recreate the dialog.
         */
        public CustomDatesDialog() {
        }

        public CustomDatesDialog(Fragment parent) {
            super();
            this.parentFrag = (StatsAndCharts) parent;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Recreated through the no-argument constructor, the dialog takes the StatsAndCharts
            // that shows it in its child fragment manager.
            if (parentFrag == null) {
                parentFrag = (StatsAndCharts) getParentFragment();
            }
            // Use the Builder class for convenient dialog construction
            LayoutInflater factory = LayoutInflater.from(parentFrag.mainActivity);
            // The view and its two date fields are stored on the parent fragment so that
            // DatePickerFragment.onDateSet can write the picked dates into them.
            parentFrag.v = factory.inflate(R.layout.graph_custom_dates, null);
            parentFrag.tv_from_date_disp = (TextView) parentFrag.v.findViewById(R.id.textViewFromDateDisp);
            parentFrag.tv_to_date_disp = (TextView) parentFrag.v.findViewById(R.id.textViewToDateDisp);
            ImageView iv_dt_calendar_from = (ImageView) parentFrag.v.findViewById(R.id.imageViewCalFrom);
            ImageView iv_dt_calendar_to = (ImageView) parentFrag.v.findViewById(R.id.imageViewCalTo);
            parentFrag.tv_from_date_disp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getFragmentManager here is the manager holding this dialog, which is the
                    // child manager of StatsAndCharts, so the picker can recover that fragment as
                    // its parent.
                    DialogFragment newFragment = new DatePickerFragment("from", parentFrag);
                    newFragment.show(getFragmentManager().beginTransaction(), "datePicker");
                }
            });
            iv_dt_calendar_from.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogFragment newFragment = new DatePickerFragment("from", parentFrag);
                    newFragment.show(getFragmentManager().beginTransaction(), "datePicker");

                }
            });
            parentFrag.tv_to_date_disp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogFragment newFragment = new DatePickerFragment("to", parentFrag);
                    newFragment.show(getFragmentManager().beginTransaction(), "datePicker");
                }
            });
            iv_dt_calendar_to.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogFragment newFragment = new DatePickerFragment("to", parentFrag);
                    newFragment.show(getFragmentManager().beginTransaction(), "datePicker");
                }
            });

            // Null listeners are given here and the real click handlers are set in onShow; a
            // handler set directly on the button replaces the default one, so a failed check does
            // not close the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(parentFrag.mainActivity);
            builder.setTitle(parentFrag.custom)
                    .setView(parentFrag.v)
                    .setPositiveButton(parentFrag.mainActivity.getString(R.string.ok), null)
                    .setNegativeButton(parentFrag.mainActivity.getString(R.string.cancel), null);
            // Create the AlertDialog object and return it
            final AlertDialog ad = builder.create();

            ad.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    Button b = ad.getButton(AlertDialog.BUTTON_POSITIVE);
                    b.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String from_date_picker_str = parentFrag.tv_from_date_disp.getText().toString();
                            String to_date_picker_str = parentFrag.tv_to_date_disp.getText().toString();
                            // A date text that still contains "yyyy" is taken to mean that no date
                            // has been picked there; both dates must be picked before the range is
                            // applied.
                            if (!from_date_picker_str.contains("yyyy") && !to_date_picker_str.contains("yyyy")) {
                                // setDateRange reads customFromDatePicker and customToDatePicker
                                // through sp_item, which still holds the custom label, then
                                // populateVals refreshes the numbers.
                                parentFrag.setDateRange();
                                parentFrag.populateVals();
                                ad.dismiss();
                            } else {
                                Toast.makeText(parentFrag.mainActivity, parentFrag.mainActivity.getString(R.string.custom_date_err), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                    Button c = ad.getButton(AlertDialog.BUTTON_NEGATIVE);
                    c.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ad.dismiss();
                            // Moving the spinner back makes the shown range match the values still
                            // on screen, which were computed for that previous entry.
                            parentFrag.sp_date_range.setSelection(parentFrag.previous_selected_item);
                        }
                    });
                }
            });
            return ad;
        }
    }

    //class to display custom active vehicle list in spinner and drop down
    public class MyAdapter extends ArrayAdapter<String> {
        /**
         * Replaced by the lists passed to the constructor; getCustomView and getCustomDropdownView
         * read them by position, so the bitmap list must be at least as long as the ID list.
         */
        ArrayList<String> vehid = new ArrayList<String>();
        ArrayList<Bitmap> pic_bmp = new ArrayList<Bitmap>();

        //constructor for custom adapter
        public MyAdapter(Context context, int xml_textViewResourceId, ArrayList<String> objects, ArrayList<Bitmap> pic_bmp) {
            // An inner class so that it can use mainActivity and dbInter from the outer fragment.
            super(context, xml_textViewResourceId, objects);
            vehid = objects;
            this.pic_bmp = pic_bmp;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomDropdownView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        /**
         * Inflates a new row on every call and does not reuse convertView; this is the collapsed
         * spinner view.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = mainActivity.getLayoutInflater();
            View viewRow = inflater.inflate(R.layout.custom_active_veh_spinner, parent, false); //inflate the custom row

            //Set Vehicle Name
            TextView tv_act_veh = (TextView) viewRow.findViewById(R.id.textViewActiveVeh);
            // Entry 0 is shown as its own text, while every other entry is a vehicle ID whose name
            // is looked up in the database.
            if (position != 0) {
                final String vehName = dbInter.getVehNameFromVehID(vehid.get(position));
                tv_act_veh.setText(vehName);
            } else
                tv_act_veh.setText(vehid.get(position));

            //Set Pic
            ImageView imageView = (ImageView) viewRow.findViewById(R.id.imageViewPic);
            // A null bitmap leaves the layout's own image in place.
            if (pic_bmp.get(position) != null) {
                Bitmap bm = pic_bmp.get(position);
                if (bm != null) {
                    imageView.setImageBitmap(bm);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imageView.setAdjustViewBounds(true);
                }
            }
            return viewRow;
        }

        /**
         * Same filling rules as getCustomView, but uses the drop-down row layout for the open
         * list.
         */
        public View getCustomDropdownView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = mainActivity.getLayoutInflater();
            View viewRow = inflater.inflate(R.layout.custom_active_veh_spinner_dropdown, parent, false); //inflate the custom row
            //Set Vehicle Name
            TextView tv_act_veh = (TextView) viewRow.findViewById(R.id.textViewActiveVeh);
            if (position != 0) {
                final String vehName = dbInter.getVehNameFromVehID(vehid.get(position));
                tv_act_veh.setText(vehName);
            } else
                tv_act_veh.setText(vehid.get(position));
            //Set Pic
            ImageView imageView = (ImageView) viewRow.findViewById(R.id.imageViewPic);
            if (pic_bmp.get(position) != null) {
                Bitmap bm = pic_bmp.get(position);
                if (bm != null) {
                    imageView.setImageBitmap(bm);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imageView.setAdjustViewBounds(true);
                }
            }
            return viewRow;
        }
    }
}
