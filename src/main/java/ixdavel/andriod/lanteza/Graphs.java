/*
 * Shows one of fourteen vehicle-cost or fuel charts, picked by an integer passed in the launching
 * intent, for one vehicle or all of them over a chosen date range. onCreate reads the chart type,
 * sets up the vehicle spinner and the date-range spinner, then calls setDateRange and
 * populateGraph. populateGraph fetches series from DatabaseInterface using the shared fields
 * dropDownSelection, fromDate and toDate, and hands them to plotBarGraph or plotLineGraph, which
 * draw on one of two stacked charts and hide the other. The nested dialog fragments collect custom
 * dates by writing directly into the activity's fields before asking it to recompute the range and
 * redraw.
 */
package ixdavel.andriod.lanteza;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import java.util.TreeMap;

public class Graphs extends FragmentActivity{

	/**
	 * Holds this same activity, so the nested static fragments can reach the context, the views
	 * and the date fields through parentAct.mainActivity.
	 */
	private FragmentActivity mainActivity;
	/**
	 * Vehicle id passed to every query; it starts as the all-vehicles label and is replaced by the
	 * id at the picked position of the vehicle spinner.
	 */
	private String dropDownSelection ;
	private ArrayList<String> vehid_array;
	private ArrayList<Bitmap> pic_bmp_array;
	private DecimalFormat df2;
	private DecimalFormat df3;
	private DecimalFormat dfCost;
	private Bundle b;
	private int graphType;
	private LineChart lineGraph;
	private BarChart barGraph;
	private TextView tvGraphName;
	private DatabaseInterface dbInter;
	private String org_dist,org_vol,org_cons,org_curr;
	private DecimalFormatSymbols dfs;
	private DateFormat df_d_MMM;
	private DateFormat df_d_MMM_yyyy;
	private String dist_unt_short,vol_unt_short;
	private String all_time,this_month,last_month,this_year,custom;
	private Spinner sp_date_range;
	private TextView tv_from_date_disp,tv_to_date_disp;
	/**
	 * Text of the current date-range choice; setDateRange compares it with the five labels loaded
	 * in onCreate to decide how to build the bounds.
	 */
	private String sp_item;
	/**
	 * Index of the last non-custom range choice, restored when the custom-dates dialog is
	 * cancelled.
	 */
	private int previous_selected_item = 0;
	/**
	 * fromDate and toDate are the query bounds in epoch milliseconds, set only by setDateRange;
	 * the two custom values are written by DatePickerFragment and copied into the bounds when the
	 * custom range is applied.
	 */
	private long fromDate,toDate,customFromDatePicker,customToDatePicker;
	private int version;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mainActivity = Graphs.this;
		customFromDatePicker = 0;
		customToDatePicker = 0;
		fromDate = 0;
		toDate = 0;
		
		dbInter = new DatabaseInterface(Graphs.this);
		setContentView(R.layout.graphs);
		this.version = Build.VERSION.SDK_INT; 
		this.vehid_array = new ArrayList<String>();
		this.pic_bmp_array = new ArrayList<Bitmap>();
		dropDownSelection = getString(R.string.all_vehicles);
		dfs = DecimalFormatSymbols.getInstance();
		// Forcing '.' as the separator makes the formats below print 3.456 as "3.46" with df2 in
		// every locale.
		dfs.setDecimalSeparator('.');
		df2 = new DecimalFormat("0.##",dfs);
		df3 = new DecimalFormat("0.###",dfs);
		dfCost = new DecimalFormat("0.00",dfs);
		// getBestDateTimePattern exists from API 18, and it reorders day and month for the device
		// locale; older devices fall back to the system's medium and short date formats.
		if(Build.VERSION.SDK_INT >= 18){
			String format_d_MMM_yyyy = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "d-MMM-yyyy");
			this.df_d_MMM_yyyy = new SimpleDateFormat(format_d_MMM_yyyy);
			String format_d_MMM = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "d-MMM");
			this.df_d_MMM = new SimpleDateFormat(format_d_MMM);
		}else{
			this.df_d_MMM_yyyy = android.text.format.DateFormat.getMediumDateFormat(Graphs.this);
			this.df_d_MMM = android.text.format.DateFormat.getDateFormat(Graphs.this);
		}
		
		this.org_dist = dbInter.getOrgDistance();
		this.org_vol = dbInter.getOrgVolume();
		this.org_cons = dbInter.getOrgConsumption();
		this.org_curr = dbInter.getOrgCurrency();
		
		// Assign short form of distance and volume units
		if(this.org_dist.equals(mainActivity.getString(R.string.kilometers_const)))
			this.dist_unt_short = mainActivity.getString(R.string.kms_short_disp);
		else
			this.dist_unt_short = mainActivity.getString(R.string.mi_short_disp);
		// Any volume setting other than the litres constant is shown as gallons, just as any
		// distance other than kilometres is shown as miles.
		if(this.org_vol.equals(mainActivity.getString(R.string.litres_const)))
			this.vol_unt_short = mainActivity.getString(R.string.ltr_short_disp);
		else
			this.vol_unt_short = mainActivity.getString(R.string.gal_short_disp);
		
		// Initialize date ranges
		String[] spinnerVal = getResources().getStringArray(R.array.graph_date_range);
		// The index order of the graph_date_range array is relied on here, and the same array
		// fills the date spinner, so the spinner text can be compared with these labels.
		this.all_time = spinnerVal[0];
		this.this_month = spinnerVal[1];
		this.last_month = spinnerVal[2];
		this.this_year = spinnerVal[3];
		this.custom = spinnerVal[4];
		this.sp_item = all_time;
		
		// The chart type is read from the saved state after a recreation, because
		// onSaveInstanceState stores it under the same "graph type" key; on a first launch it
		// comes from the intent extras.
		if(savedInstanceState != null)
			b = savedInstanceState;
		else
			b = this.mainActivity.getIntent().getExtras();
		
		this.graphType = b.getInt("graph type");
		
		// Set the Active vehicle drop down
		Spinner activeSpinner = (Spinner) this.findViewById(R.id.spinnerActiveVeh);
		TextView veh_name = (TextView) this.findViewById(R.id.textViewActVeh);
		ImageView veh_pic = (ImageView) this.findViewById(R.id.imageViewPic);
		// These are the same list objects MainActivity holds, not copies, so positions in the
		// spinner line up with its ids and bitmaps.
		this.vehid_array = MainActivity.vehid_all_array;
		this.pic_bmp_array = MainActivity.pic_bmp_all_array;
		// With a single entry the spinner is hidden and the name and picture are shown directly;
		// get(0) needs the list to hold at least one id.
		if(this.vehid_array.size()<=1){
			veh_name.setText(dbInter.getVehNameFromVehID(this.vehid_array.get(0)));
			if(this.pic_bmp_array.size()>0 && this.pic_bmp_array.get(0)!=null){
				Bitmap bMap_disp = (Bitmap) this.pic_bmp_array.get(0);
				if(bMap_disp!=null){
					veh_pic.setImageBitmap(bMap_disp);
					veh_pic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					veh_pic.setAdjustViewBounds(true);
				}
			}
			activeSpinner.setVisibility(View.GONE);
		}else{
			MyAdapter adapter = new MyAdapter(mainActivity, R.layout.custom_active_veh_spinner, vehid_array, this.pic_bmp_array);
			activeSpinner.setAdapter(adapter);
			// Passing false for animate selects the first entry without a scroll animation before
			// the listener is attached.
			activeSpinner.setSelection(0, false);
		}
		
		activeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The id at the picked position becomes the filter, and the chart is redrawn with
				// the current date bounds unchanged.
				String item = (String) vehid_array.get(arg2);
				dropDownSelection=item;
				populateGraph();
			}
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		
		// Set date frame filter
		sp_date_range = (Spinner) this.findViewById(R.id.spinnerDateRange);
		//Set values for date frame filter
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(mainActivity, R.array.graph_date_range, R.layout.custom_spinner_stats_and_charts);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_date_range.setAdapter(adapter);	
		sp_date_range.setSelection(0, false);
		sp_date_range.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The selected label is read from the spinner's first child view and compared with
				// the custom label loaded from the string array.
				final TextView sp = (TextView) arg0.getChildAt(0);
				if( (sp != null) && (!sp.equals(""))){
					sp_item = sp.getText().toString();
					// A fixed range is applied at once and its index is remembered so a later
					// cancelled custom dialog can return to it.
					if(!sp_item.equals(custom)){
						setDateRange();
						populateGraph();
						previous_selected_item = arg2;
					}else{
						// For the custom choice the bounds are left unchanged until the dialog's
						// OK button runs setDateRange and populateGraph itself.
						DialogFragment dCustomDates = new CustomDatesDialog(mainActivity); 
						FragmentManager fm = getSupportFragmentManager();
						FragmentTransaction ffT = fm.beginTransaction();
						dCustomDates.show(ffT, "cd");
					}
				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		lineGraph = (LineChart) this.findViewById(R.id.lineGraph);
		barGraph = (BarChart) this.findViewById(R.id.barGraph);
		tvGraphName = (TextView) this.findViewById(R.id.tvGraphName);
		// The bounds must be set before the first populateGraph, since every query reads fromDate
		// and toDate.
		setDateRange();
		populateGraph();	
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the chart type across recreation; the vehicle and range choices are not saved
		// here.
		outState.putInt("graph type", graphType);
	}

	/**
	 * Maps graphType to one query and one plot call; type 1 is the only bar chart, types 2 to 14
	 * are line charts, and any other value draws nothing and leaves both charts as they were.
	 */
	private void populateGraph() {
		
		switch(graphType){
			case 1://Total Cost
				TreeMap<String,ArrayList<BarEntry>> totalCost = dbInter.getTotalCostForGraph(dropDownSelection,this.fromDate,this.toDate);
				plotBarGraph(totalCost,mainActivity.getString(R.string.total_cost));
				break;

			case 2://Running Total Cost/Distance
				TreeMap<String,ArrayList<Entry>> runningCostPerDist = dbInter.getRunningTotalCostPerDistForGraph(dropDownSelection,this.fromDate,this.toDate);
				// Per-distance titles append the short unit chosen in onCreate, and the efficiency
				// title appends the stored consumption unit in brackets.
				plotLineGraph(runningCostPerDist,mainActivity.getString(R.string.running_cost_per) + this.dist_unt_short);
				break;

			case 3://Running Total Cost/Day
				TreeMap<String,ArrayList<Entry>> runningCostPerDay = dbInter.getRunningTotalCostPerDayForGraph(dropDownSelection,this.fromDate,this.toDate);
				plotLineGraph(runningCostPerDay,mainActivity.getString(R.string.running_cost_per_day));
				break;

			case 4://Fuel Efficiency
				TreeMap<String,ArrayList<Entry>> fuelEff = dbInter.getEffForGraph(dropDownSelection,this.fromDate,this.toDate);
				plotLineGraph(fuelEff,mainActivity.getString(R.string.fuel_eff) + " (" + this.org_cons + ")");
				break;

			case 5://Running Fuel Cost/Distance
				TreeMap<String,ArrayList<Entry>> runningFuelCostPerDist = dbInter.getRunningFuelCostPerDistForGraph(dropDownSelection,this.fromDate,this.toDate);
				plotLineGraph(runningFuelCostPerDist,mainActivity.getString(R.string.running_fuel_cost_per) + this.dist_unt_short);
				break;

			case 6://Running Fuel Cost/Day
				TreeMap<String,ArrayList<Entry>> runningFuelCostPerDay = dbInter.getRunningFuelCostPerDayForGraph(dropDownSelection,this.fromDate,this.toDate);				
				plotLineGraph(runningFuelCostPerDay,mainActivity.getString(R.string.running_fuel_cost_per_day));
				break;

			case 7://Cost per fill-up
				TreeMap<String,ArrayList<Entry>> costPerFillup = dbInter.getCostPerFillupForGraph(dropDownSelection,this.fromDate,this.toDate);
				plotLineGraph(costPerFillup,mainActivity.getString(R.string.cost_per_fillup));
				break;

			case 8://Price/Vol metric
				TreeMap<String,ArrayList<Entry>> pricePerVol = dbInter.getPricePerVolUnitForGraph(dropDownSelection,this.fromDate,this.toDate);
				plotLineGraph(pricePerVol,mainActivity.getString(R.string.cost_per_unit_tv) + this.vol_unt_short);
				break;

			case 9://Quantity per fillup
				TreeMap<String,ArrayList<Entry>> qtyPerFillup = dbInter.getQtyPerFillupForGraph(dropDownSelection,this.fromDate,this.toDate);
				plotLineGraph(qtyPerFillup,mainActivity.getString(R.string.qty_per_fillup));
				break;

			case 10://Distance between fill up
				TreeMap<String,ArrayList<Entry>> distBetFillups = dbInter.getDistBetFillupForGraph(dropDownSelection,this.fromDate,this.toDate);
				plotLineGraph(distBetFillups,mainActivity.getString(R.string.dist_bet_fillup));
				break;

			case 11://Running total service cost/Distance
				TreeMap<String,ArrayList<Entry>> runningCostPerDistService = dbInter.getRunningServiceCostPerDistForGraph(dropDownSelection,this.fromDate,this.toDate);
				plotLineGraph(runningCostPerDistService,mainActivity.getString(R.string.running_service_cost_per) + this.dist_unt_short);
				break;

			case 12://Running total service cost/Day
				TreeMap<String,ArrayList<Entry>> runningCostPerDayService = dbInter.getRunningServiceCostPerDayForGraph(dropDownSelection,this.fromDate,this.toDate);
				plotLineGraph(runningCostPerDayService,mainActivity.getString(R.string.running_service_cost_per_day));
				break;

			case 13://Running total expenses cost/Distance
				TreeMap<String,ArrayList<Entry>> runningCostPerDistExpense = dbInter.getRunningExpenseCostPerDistForGraph(dropDownSelection,this.fromDate,this.toDate);
				plotLineGraph(runningCostPerDistExpense,mainActivity.getString(R.string.running_expense_cost_per) + this.dist_unt_short);
				break;

			case 14://Running total expenses cost/Day
				TreeMap<String,ArrayList<Entry>> runningCostPerDayExpense = dbInter.getRunningExpenseCostPerDayForGraph(dropDownSelection,this.fromDate,this.toDate);
				plotLineGraph(runningCostPerDayExpense,mainActivity.getString(R.string.running_expense_cost_per_day));
				break;
		}
		
	}

	/**
	 * Each key of the sorted map becomes one line, labelled with the key, so several vehicles give
	 * several lines in key order. An empty map leaves the LineData with no data sets. Styling is
	 * reapplied on every call, then the data is set and the chart redrawn.
	 */
	private void plotLineGraph(TreeMap<String, ArrayList<Entry>> graphVals,String graphName) {
		LineDataSet set;		
		LineData data = new LineData();
		if(graphVals.size()>0){
			for(String entry : graphVals.keySet()){
				ArrayList<Entry> vector = graphVals.get(entry);
				set = new LineDataSet(vector,entry);				
				// Horizontal Bezier curves are drawn without point circles or value labels, so
				// only the shape of the series shows.
				set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
				set.setLineWidth(1.5f);
				set.setDrawCircles(false);
				set.setDrawValues(false);
				set.setHighlightEnabled(true);
				set.setDrawCircleHole(false);
				set.setHighLightColor(getResources().getColor(R.color.graph_text_colour));
				
				// Each series gets a fresh random colour on every redraw, so colours are not
				// stable between redraws.
				String colour = this.randomColour();
				set.setColor(Color.parseColor(colour));
				// Shading under the line is used only when there is exactly one series, so
				// overlapping fills from several vehicles do not hide each other.
				if(graphVals.size()>1)
					set.setDrawFilled(false);
				else{
					set.setDrawFilled(true);
					set.setFillColor(Color.parseColor(colour));
				}
				// Line-chart x values are epoch milliseconds, formatted directly as day and month;
				// the formatter is reassigned on each loop pass but is the same each time.
				lineGraph.getXAxis().setValueFormatter(new IAxisValueFormatter() {
					public String getFormattedValue(float arg0, AxisBase arg1) {
						long val = (long) arg0;
						return df_d_MMM.format(val);
					}
				});
				data.addDataSet(set);
			}
		}
			
		tvGraphName.setText(graphName);
		
		lineGraph.getAxisRight().setDrawLabels(false);
		lineGraph.getAxisRight().setDrawGridLines(false);
		lineGraph.getAxisRight().setDrawAxisLine(false);
		lineGraph.getXAxis().setDrawGridLines(false);
		lineGraph.getXAxis().setDrawAxisLine(false);
		// Passing false lets the library pick about five labels rather than forcing exactly five.
		lineGraph.getXAxis().setLabelCount(5, false);
		lineGraph.getAxisLeft().setLabelCount(5, false);
		lineGraph.getAxisLeft().removeAllLimitLines();
		lineGraph.getAxisLeft().setDrawAxisLine(false);
		lineGraph.getDescription().setEnabled(false);
		lineGraph.setNoDataText(mainActivity.getString(R.string.no_data));
		lineGraph.setTouchEnabled(true);
		lineGraph.setPinchZoom(true);
		lineGraph.setBackgroundColor(getResources().getColor(R.color.whiteBackground));
		lineGraph.getAxisLeft().setGridColor(getResources().getColor(R.color.line_color));
		lineGraph.getAxisLeft().setAxisLineColor(getResources().getColor(R.color.graph_text_colour));
		lineGraph.getAxisLeft().setTextColor(getResources().getColor(R.color.graph_text_colour));
		lineGraph.setNoDataTextColor(getResources().getColor(R.color.graph_text_colour));
		lineGraph.getXAxis().setTextColor(getResources().getColor(R.color.graph_text_colour));

		// Setting the data and invalidating after all styling makes the new axes and colours apply
		// in the same redraw.
		lineGraph.setData(data);
		lineGraph.invalidate();
		
		// Both charts share one area, so the unused one is hidden but keeps its layout space as
		// INVISIBLE.
		barGraph.setVisibility(View.INVISIBLE);
		lineGraph.setVisibility(View.VISIBLE);
		tvGraphName.setVisibility(View.VISIBLE);
		
	}

	/**
	 * Builds one bar series per map key with a random colour, then styles the bar chart, loads the
	 * data, animates it and brings it to the front over the line chart.
	 */
	private void plotBarGraph(TreeMap<String, ArrayList<BarEntry>> graphVals,String graphName) {
		BarDataSet set;		
		BarData data = new BarData();		
		if(graphVals.size()>0){
			for(String entry : graphVals.keySet()){
				ArrayList<BarEntry> vector = graphVals.get(entry);
				set = new BarDataSet(vector,entry);
				set.setDrawValues(false);
				String colour = randomColour();
				set.setColor(Color.parseColor(colour));
				// Highlight and value text use the bar's own colour, so a tapped bar keeps its
				// colour.
				set.setHighLightColor(Color.parseColor(colour));
				set.setValueTextColor(Color.parseColor(colour));
				// Bar x values are whole day counts since the epoch; multiplying by 86,400,000 ms
				// per day turns them back into a timestamp, so x = 2 formats as the date
				// 172,800,000 ms after the epoch. The multiplication is done in long because val
				// is long.
				barGraph.getXAxis().setValueFormatter(new IAxisValueFormatter() {
					public String getFormattedValue(float arg0, AxisBase arg1) {
						long val = (long) arg0;
						val*=(1000*60*60*24);
						return df_d_MMM.format(val);
					}
				});
				data.addDataSet(set);
			}
		}
		
		tvGraphName.setText(graphName);
		
		barGraph.getAxisRight().setDrawLabels(false);
		barGraph.getAxisRight().setDrawAxisLine(false);
		barGraph.getAxisRight().setDrawGridLines(false);
		barGraph.getXAxis().setDrawGridLines(false);
		barGraph.getXAxis().setDrawAxisLine(false);
		barGraph.getXAxis().setLabelCount(5, false);
		barGraph.setFitBars(true); // make the x-axis fit exactly all bars
		barGraph.getAxisLeft().setLabelCount(5, false);
		barGraph.getAxisLeft().removeAllLimitLines();
		barGraph.getAxisLeft().setDrawAxisLine(false);
		barGraph.getDescription().setEnabled(false);
		barGraph.setNoDataText(mainActivity.getString(R.string.no_data));
		// Bars grow upwards over 1000 ms each time the chart is drawn with new data.
		barGraph.animateY(1000);
		barGraph.setTouchEnabled(true);
		barGraph.setPinchZoom(true);
		barGraph.setBackgroundColor(getResources().getColor(R.color.whiteBackground));
		barGraph.getAxisLeft().setGridColor(getResources().getColor(R.color.line_color));
		barGraph.getAxisLeft().setAxisLineColor(getResources().getColor(R.color.graph_text_colour));
		barGraph.getAxisLeft().setTextColor(getResources().getColor(R.color.graph_text_colour));
		barGraph.setNoDataTextColor(getResources().getColor(R.color.graph_text_colour));
		barGraph.getXAxis().setTextColor(getResources().getColor(R.color.graph_text_colour));
		barGraph.setData(data);
		barGraph.invalidate();
		// Called after setData because the viewport limit is measured against the loaded x range;
		// with x in days it shows at most 90 days at a time, and the rest is reached by scrolling.
		barGraph.setVisibleXRangeMaximum(90f);
		
		lineGraph.setVisibility(View.INVISIBLE);
		barGraph.setVisibility(View.VISIBLE);
		tvGraphName.setVisibility(View.VISIBLE);
	}
	
//Function to set the date range for the graphs
	private void setDateRange() {
		// Both calendars start at the current moment, and each branch moves only the fields it
		// needs.
		Calendar calendarFrom = Calendar.getInstance(Locale.FRANCE);
		Calendar calendarTo = Calendar.getInstance(Locale.FRANCE);
	
		// All time sets both bounds to 0, the same values onCreate starts with, and the queries
		// receive those zeros; the calendars set in this branch are not read afterwards.
		if(sp_item.equals(all_time)){
			fromDate = 0;
			toDate = 0;
			long minDate = dbInter.getMinDate(dropDownSelection,0,0);
			long maxDate = dbInter.getMaxDate(dropDownSelection,fromDate,toDate);
			calendarFrom.setTimeInMillis(minDate);
			calendarTo.setTimeInMillis(maxDate);
		}else if(sp_item.equals(this_month)){
			// This month runs from the first day at 00:00:00 up to the current moment.
			calendarFrom.set(Calendar.DAY_OF_MONTH, 1);
			calendarFrom.set(Calendar.HOUR_OF_DAY, 0);
			calendarFrom.set(Calendar.MINUTE, 0);
			calendarFrom.set(Calendar.SECOND, 0);
			fromDate = calendarFrom.getTimeInMillis();
			toDate = calendarTo.getTimeInMillis();
		}else if(sp_item.equals(last_month)){
			// Setting the day to 1 before subtracting a month keeps the start on the first day
			// even when today is the 31st; the end is the first of this month minus one day, the
			// last day of last month, at 23:59:59.
			calendarFrom.set(Calendar.DATE, 1);
			calendarFrom.add(Calendar.MONTH, -1);
			calendarFrom.set(Calendar.HOUR_OF_DAY, 0);
			calendarFrom.set(Calendar.MINUTE, 0);
			calendarFrom.set(Calendar.SECOND, 0);
			calendarTo.set(Calendar.DATE, 1);
			calendarTo.add(Calendar.DATE, -1);
			calendarTo.set(Calendar.HOUR_OF_DAY, 23);
			calendarTo.set(Calendar.MINUTE, 59);
			calendarTo.set(Calendar.SECOND, 59);
			fromDate = calendarFrom.getTimeInMillis();
			toDate = calendarTo.getTimeInMillis();
		}else if(sp_item.equals(this_year)){
			// This year runs from the first day of the year at 00:00:00 up to the current moment.
			calendarFrom.set(Calendar.DAY_OF_YEAR, 1);
			calendarFrom.set(Calendar.HOUR_OF_DAY, 0);
			calendarFrom.set(Calendar.MINUTE, 0);
			calendarFrom.set(Calendar.SECOND, 0);
			fromDate = calendarFrom.getTimeInMillis();
			toDate = calendarTo.getTimeInMillis();
		}else if(sp_item.equals(custom)){
			// The custom bounds are the picker values, already set to the start of the from day
			// and the end of the to day by DatePickerFragment.
			calendarFrom.setTimeInMillis(customFromDatePicker);
			calendarTo.setTimeInMillis(customToDatePicker);
			fromDate = calendarFrom.getTimeInMillis();
			toDate = calendarTo.getTimeInMillis();
		}
	}
//Class for a dialog to get the date inputs from the user
	public static class CustomDatesDialog extends DialogFragment {
		
		Graphs parentAct;
		
		/**
		 * The empty constructor lets the fragment manager recreate the dialog; parentAct is then
		 * taken from getActivity in onCreateDialog.
		 */
		public CustomDatesDialog(){
		}
		
		public CustomDatesDialog(FragmentActivity activity){
			this.parentAct = (Graphs)activity;
		}
		
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
	      if(parentAct == null)
	    	  parentAct = (Graphs) getActivity();
	      final View dialogContent = LayoutInflater.from(this.parentAct.mainActivity).inflate(R.layout.graph_custom_dates, null);
	      // The two date views are stored on the activity so DatePickerFragment.onDateSet can
	      // write the picked date into them.
	      parentAct.tv_from_date_disp = (TextView) dialogContent.findViewById(R.id.textViewFromDateDisp);
	      parentAct.tv_to_date_disp = (TextView) dialogContent.findViewById(R.id.textViewToDateDisp);
	      ImageView fromCal = (ImageView) dialogContent.findViewById(R.id.imageViewCalFrom);
	      ImageView toCal = (ImageView) dialogContent.findViewById(R.id.imageViewCalTo);
	      
	      // The text and the calendar icon of each field open the same picker; the string "from"
	      // or "to" tells onDateSet which field and bound to update.
	      parentAct.tv_from_date_disp.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					DialogFragment newFragment = new DatePickerFragment("from",parentAct);
					newFragment.show(getFragmentManager().beginTransaction(), "datePicker");				}
			});
	    
	      fromCal.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					DialogFragment newFragment = new DatePickerFragment("from",parentAct);
					newFragment.show(getFragmentManager().beginTransaction(), "datePicker");				}
			});
		    
	      parentAct.tv_to_date_disp.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					DialogFragment newFragment = new DatePickerFragment("to",parentAct);
					newFragment.show(getFragmentManager().beginTransaction(), "datePicker");				}
			});
		    
	      toCal.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					DialogFragment newFragment = new DatePickerFragment("to",parentAct);
					newFragment.show(getFragmentManager().beginTransaction(), "datePicker");				}
			});
		    
	      
	      AlertDialog.Builder builder = new AlertDialog.Builder(this.parentAct.mainActivity);
	      builder.setTitle(parentAct.custom);
	      builder.setView(dialogContent);
	      // Set up the buttons
	      builder.setPositiveButton(parentAct.mainActivity.getString(R.string.ok), null);
	      builder.setNegativeButton(parentAct.mainActivity.getString(R.string.cancel), null);
	      
	      final AlertDialog alertDialog = builder.create();
	      alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
			
			public void onShow(DialogInterface dialog) {
				Button pos_button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
				pos_button.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						// A date field whose text still contains "yyyy" is treated as not yet
						// picked, so a toast is shown and the dialog stays open.
						if(parentAct.tv_from_date_disp.getText().toString().contains("yyyy") || parentAct.tv_to_date_disp.getText().toString().contains("yyyy"))
							Toast.makeText(parentAct.mainActivity, parentAct.mainActivity.getString(R.string.custom_date_err), Toast.LENGTH_LONG).show();
						else{
							// setDateRange reads sp_item, which is already the custom label, so it
							// copies the picked values into fromDate and toDate before the redraw.
							parentAct.setDateRange();
							parentAct.populateGraph();				
							alertDialog.dismiss();
						}
					}
				});
				Button neg_button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
				neg_button.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						alertDialog.dismiss();
						// Cancel puts the range spinner back on the last fixed choice, leaving the
						// bounds and chart as they were.
						parentAct.sp_date_range.setSelection(parentAct.previous_selected_item);
					}
				});
			}
		  });
	     
	      return alertDialog;
	    }
	  }
	
  //Date picker dialog class to get the from date and to date
	public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
		
		int dt;
		int mth;
		int yr;
		/**
		 * Created with the fragment, so the picker opens on the date current at that time, and
		 * onDateSet reuses it to build the result.
		 */
		Calendar c = Calendar.getInstance();
		/**
		 * "from" updates the start field and bound; any other value updates the end field and
		 * bound.
		 */
		String type;
		Graphs parentAct;
		
		public DatePickerFragment(){
		}
		
		public DatePickerFragment(String type,FragmentActivity act){
			this.type = type;
			this.parentAct = (Graphs)act;
		}
	
	    @Override
	    public Dialog onCreateDialog(Bundle savedInstanceState) {
	        if(parentAct == null)
	        	parentAct = (Graphs) getActivity();
	        // The saved type is restored on recreation, when the empty constructor has left it
	        // null.
	        if(savedInstanceState != null && savedInstanceState.getString("type") != null)
	        	type = savedInstanceState.getString("type");
	        // Use the current date as the default date in the picker
	        dt = c.get(Calendar.DAY_OF_MONTH);
	        mth = c.get(Calendar.MONTH);
	        yr = c.get(Calendar.YEAR);
	
	        // Create a new instance of DatePickerDialog and return it
	        return new DatePickerDialog(this.parentAct.mainActivity, this, yr, mth, dt);
	    }
	
	    @Override
	    public void onSaveInstanceState(Bundle outState) {
	        super.onSaveInstanceState(outState);
	        // Stores the field type so a recreated picker still updates the right field.
	        outState.putString("type", type);
	    }
	
	    @Override
	    public void onDateSet(DatePicker view, int year, int month, int day) {
	    	// Years below 100 have 2000 added before use.
	    	if(year < 100)
	    		year = 2000 + year;
	    	this.yr = year;
			this.mth = month;
			this.dt = day;
			// Only the date fields are set, so the time of day still holds the creation time until
			// one of the branches below overrides it.
			c.set(yr, mth, dt);
	    	// The display text is formatted before the time is changed; only the day, month and
	    	// year are shown, so the change does not affect it.
	    	String date = parentAct.df_d_MMM_yyyy.format(c.getTimeInMillis());
	    	if(this.type.equals("from")){
	    		this.parentAct.tv_from_date_disp.setText(date);
	    		// A from date starts at 00:00:00 and a to date ends at 23:59:59, so both chosen
	    		// days fall inside the range.
	    		c.set(Calendar.HOUR_OF_DAY, 0);
	    		c.set(Calendar.MINUTE, 0);
	    		c.set(Calendar.SECOND, 0);
	    		parentAct.customFromDatePicker = c.getTimeInMillis();
	    	}
	    	else{
	    		this.parentAct.tv_to_date_disp.setText(date);
	    		c.set(Calendar.HOUR_OF_DAY, 23);
	    		c.set(Calendar.MINUTE, 59);
	    		c.set(Calendar.SECOND, 59);
	    		parentAct.customToDatePicker = c.getTimeInMillis();
	    	}
	    }
	}
	
//Function to get a random colour
	public String randomColour( ){
		Random rand = new Random();
		// nextInt(16,777,216) gives 0 to 0xFFFFFF, and %06x pads to six hex digits, so 255 becomes
		// "#0000ff", a form Color.parseColor accepts.
		return String.format("#%06x", rand.nextInt( 256*256*256 ));
	}

	/**
	 * Spinner adapter showing each vehicle's name and picture; as an inner class it uses the
	 * activity's inflater and database helper. The picture list is read by the same position as
	 * the id list.
	 */
	public class MyAdapter extends ArrayAdapter<String>{
		
		ArrayList <String> vehid = new ArrayList<String>();
		ArrayList <Bitmap> pic_bmp = new ArrayList<Bitmap>();

		public MyAdapter(Context context, int textViewResourceId,ArrayList <String> vehid,ArrayList <Bitmap> picbmp) {
			super(context, textViewResourceId, vehid);
			this.vehid = vehid;
			this.pic_bmp = picbmp;
		}

		@Override
		public View getDropDownView(int position, View convertView,ViewGroup parent) {
			return getCustomDropdownView(position, convertView, parent);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}
		
		// Builds the view of the selected row
		public View getCustomView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = mainActivity.getLayoutInflater();
			// A new row is inflated on every call; convertView is not reused.
			View row = inflater.inflate(R.layout.custom_active_veh_spinner, parent, false);
			TextView veh_name = (TextView) row.findViewById(R.id.textViewActiveVeh);
			// Position 0 holds a display label rather than an id, so it is shown as is; other
			// positions are looked up as vehicle ids to get their names.
			if(position !=0)
				veh_name.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
			else
				veh_name.setText(vehid.get(position));
			
			ImageView veh_pic = (ImageView) row.findViewById(R.id.imageViewPic);
			// A null bitmap leaves the layout's default image in place.
			if(this.pic_bmp.get(position)!=null){
				Bitmap bMap_disp = (Bitmap) this.pic_bmp.get(position);
				if(bMap_disp!=null){
					veh_pic.setImageBitmap(bMap_disp);
					veh_pic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					veh_pic.setAdjustViewBounds(true);
				}
			}
			return row;
	    }
		
		public View getCustomDropdownView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = mainActivity.getLayoutInflater();
			View row = inflater.inflate(R.layout.custom_active_veh_spinner_dropdown, parent, false);
			TextView veh_name = (TextView) row.findViewById(R.id.textViewActiveVeh);
			if(position !=0)
				veh_name.setText(dbInter.getVehNameFromVehID(vehid.get(position)));
			else
				veh_name.setText(vehid.get(position));
			
			ImageView veh_pic = (ImageView) row.findViewById(R.id.imageViewPic);
			if(this.pic_bmp.get(position)!=null){
				Bitmap bMap_disp = (Bitmap) this.pic_bmp.get(position);
				if(bMap_disp!=null){
					veh_pic.setImageBitmap(bMap_disp);
					veh_pic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					veh_pic.setAdjustViewBounds(true);
				}
			}
			return row;
	    }
	    
	}

}
