/*
 * Measures the device's total received and sent bytes over two-second windows and shows the rates,
 * running totals, an ongoing notification and a chart of the latest 31 samples. DoWork starts a
 * worker thread whose DownloadSpeed loop leaves byte deltas and formatted KBps strings in fields,
 * then posts myupdates to mhandler. myupdates reads those fields on the activity's thread, grows
 * the totals, updates the text and the notification, and redraws the chart. Drawing goes through
 * the shared canvas field, which quicky_XY points at a fresh bitmap, and through the static
 * drawSizes, which draw_the_grid sets and the plotting and label methods read, so the grid must be
 * drawn before any series. A dim-screen wake lock is held from onCreate until onDestroy, which
 * also interrupts the worker.
 */
package solroNex.Ganta.Firstapplication.Hosting;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyVideoAd;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

@TargetApi(8)
@SuppressLint("Wakelock")
public class ShowSpeed extends Activity 
{
	ProgressDialog Finaldialog;
	/**
	 * Running total of received data, in the unit DisplayUnitDown selects (1 bytes, 2 KB, 3 MB, 4
	 * GB); myupdates rescales it by 1024 whenever it passes 1024.
	 */
	double TotalDownloadData;
	double TotalUploadData;
	String StatusDismiss = "False";

	/**
	 * Plot rectangle as {left, top, width, height} in pixels; draw_the_grid assigns it and the
	 * plotting and label methods read it, so it is null until the first grid is drawn.
	 */
	static int[] drawSizes;
	/**
	 * The float expression 1/1024 is exact and widens to double, so multiplying by it divides
	 * exactly by 1024.
	 */
	static final double kilobyteConvert = 1f / 1024f;
	/**
	 * At -1, draw_the_grid takes its label row from element 0 of the labels Vector; any other
	 * value is used as the index.
	 */
	static int draw_only_this_idx = -1;
	
	//Ads Binding
	private PublisherAdView adView;
	private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	private PublisherInterstitialAd interstitial;
	private static final String MY_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	AdRequest adRequest;
	
	/**
	 * Used on the activity's thread to parse the worker's speed strings and format totals; the
	 * pattern keeps at most two fraction digits, so 2.4414 becomes "2.44".
	 */
	DecimalFormat df = new DecimalFormat("##.##");
	static int ConverterDown=0;
	static int ConverterUp=0;
	/**
	 * Unit index for the download total: 1 bytes, 2 KB, 3 MB, 4 GB. It also sets how many times
	 * each new byte delta is divided by 1024 before being added, so the delta and the total share
	 * a unit.
	 */
	static int DisplayUnitDown=1;
	static int DisplayUnitUp=1;
	/**
	 * Samples handed to plot_array_list for the current redraw; myupdates rebuilds it from
	 * yValuesDown on each connected tick.
	 */
	Vector data_2_plotDown= new Vector();
	Vector data_2_plotUp = new Vector();
	/**
	 * onCreate raises this to 1, and the no-network branch shows its toast only at exactly 1 and
	 * then raises it to 2, so the toast appears once. Because it is static, the count carries
	 * across activity instances in the same process.
	 */
	static int countOfloop=0;
	/**
	 * Element 0 is a String[4] label row: [0] label, [1] units, [2] Y-axis maximum and [3] Y-axis
	 * minimum, the last two as decimal strings that draw_the_grid and plot_array_list parse.
	 */
	Vector labels = new Vector();
	static int minutes=1;
	static int loopDown;
	static int loopUp;
	/**
	 * Seconds per sample: calculate divides byte counts by it, and plot_array_list multiplies
	 * sample indexes by it to label the x-axis in seconds.
	 */
	static int TimeLimit = 2;
	/**
	 * Samples kept and plotted; 31 samples of 2 s each span about a minute.
	 */
	static int SizeOfArray = 31;
	double TempTotalDownloadDataBefore  = 0;
	double TempTotalUploadDataBefore  = 0;
	double TempTotalDownloadDataAfter  = 0;
	double TempTotalUploadDataAfter  = 0;
	/**
	 * Bytes received in the last window; the worker writes it and myupdates scales it to
	 * DisplayUnitDown before adding it to the total.
	 */
	double TempTotalDownloadDataDiff;
	double TempTotalUploadDataDiff;
	/**
	 * Current download rate in KBps, parsed back from SpeedDown, so the charted values carry the
	 * same two-decimal rounding as the displayed text.
	 */
	Double tempSpeedDown;
	Double tempSpeedUp;
	String SpeedDown;
	String SpeedUp;
	String MessageDisplay;
	ConnectivityManager mgrConnection;
	NetworkInfo info;
	TextView tvTotalDownData;
	TextView tvTotalUpData;
	Notification notify;
	PendingIntent contentIntent;
	RelativeLayout rlGraphs;
	String strspeed; 
	String strspeed1; 
	String strspeedUp; 
	String strspeed1Up; 
	long lgSpeedDown;
	long lgSpeedUp;
	String strspeed2; 
	String strspeed2Up; 
	ImageView imggraph;
	Context c;
	PowerManager.WakeLock wl;
	PowerManager pm;
	Canvas canvas;
	NotificationManager mNotificationManager;
	TextView tvShowDownloadSpeedKB;
    TextView tvShowUploadSpeedKB;
    String[] cur_elt_array = new String[4];

    /**
     * Sliding window of download rates in KBps; it is static, so its values survive into a new
     * activity instance in the same process.
     */
    static double[] yValuesDown = new double[SizeOfArray];
    static double[] yValuesUp = new double[SizeOfArray];
    /**
     * Linear scan seeded with element 0, so it also works when every entry is negative; for {0,
     * 3.5, 2} it returns 3.5. An empty array throws ArrayIndexOutOfBoundsException.
     */
    public double FindMaxNumber(double yValues[])
    {
    	double temp = yValues[0];
    	for(int i=0; i < yValues.length; ++i)
    	{
    		if(yValues[i] > temp)
    			temp = yValues[i];
    	}
    	return temp;
    }    
    TrafficStats ConnectionDetails = new TrafficStats();
    int colors[] = new int[]{Color.BLUE};
    List<int[]> dates = new ArrayList();
    List<long[]> values = new ArrayList();
    int xValues[] = new int[10];
    /**
     * Next write position in the yValues arrays while the window fills; after that it only counts
     * up to SizeOfArray and wraps. The plotting loops in myupdates declare a local i that hides
     * this field.
     */
    int i=0;
    /**
     * Zero only before the first quicky_XY call, so that call alone draws the grid; later calls
     * leave the grid to myupdates.
     */
    int bitmapCount = 0;
    int menuItem = 0;
    /**
     * Connected ticks handled so far. While it is at most SizeOfArray, new samples are written in
     * place, and while it is below SizeOfArray only the first LoopCounter samples are plotted.
     */
    int LoopCounter = 0;
    /**
     * Counts connected ticks; at 150, about 300 s at one tick per 2 s, a new interstitial request
     * is made and the count restarts.
     */
    int addcount=0;
    int inter=0;
    int CountAdColony =0;
      
    static String app_id = "YOUR_ADCOLONY_APP_ID";
	static String zone_ids ="YOUR_ADCOLONY_ZONE_ID";
	private static class SpeedInfo 
	{
	    public double kilobytes = 0f;
	    public double megabytes = 0f;
	}
	/**
	 * Created while the activity is constructed, so it is bound to that thread's Looper and runs
	 * the posted myupdates where the views may be touched.
	 */
	final Handler mhandler = new Handler();

    final Runnable myupdates = new Runnable() 
	{
 	   public void run() 
 	   {
 		   try 
		   {	
 			   // Guards the tick on the notification manager that onCreate fetches before DoWork
 			   // starts the worker.
 			   if(mNotificationManager!=null)
 			   {
 				  // Re-read on each tick so that a lost or regained network shows on the next
 				  // sample.
 				  info = mgrConnection.getActiveNetworkInfo();
 					 
 				   if (info != null)
					{
 					   if(info.isConnected())
 					   {
 						
 						  /** For Handling Our Add **/
 						  
 						  CountAdColony++;
 						  if(CountAdColony == 300)
		                  {
 							 CountAdColony=0;
 							 AdColonyVideoAd ad = new AdColonyVideoAd(zone_ids); 
 			                 ad.show();
		                  } 	 						
 	                      addcount++;
 	                      if(addcount == 150)
 	                      {
 	                		  addcount=0;
 	                	      interstitial.loadAd(new PublisherAdRequest.Builder().build());
 	                      }
 	                	 
		 				  // An unparseable string throws ParseException, which the catch at the
		 				  // end of run absorbs, skipping the rest of the tick.
		 				  tempSpeedDown = df.parse(SpeedDown).doubleValue();
		 	              tempSpeedUp =  df.parse(SpeedUp).doubleValue();
 		 				
 		 				  // Scales the new delta into the total's current unit: with
 		 				  // DisplayUnitDown 3 (MB), a delta of 2,097,152 bytes is divided twice by
 		 				  // 1024 and adds 2.0. At 1 the loop would run zero times, so both
 		 				  // branches then add the unscaled delta.
 		 				  if(DisplayUnitDown != 1)
 		 				  {
 		 				     for(int Index = 1; Index < DisplayUnitDown; Index++)
 		 				     {
 		 				    	 TempTotalDownloadDataDiff = (TempTotalDownloadDataDiff * kilobyteConvert);
 		 				     }
 		 				     TotalDownloadData = TotalDownloadData + TempTotalDownloadDataDiff ;
 		 				
 		 				 }	
 		 				 else
 		 				 {
 		 					TotalDownloadData = TotalDownloadData + TempTotalDownloadDataDiff ;
 		 				 }

 		 				 if(DisplayUnitUp != 1)
 		 				 {
 		 				     for(int Index = 1; Index < DisplayUnitUp; Index++)
 		 				     {
 		 				    	 TempTotalUploadDataDiff = (TempTotalUploadDataDiff * kilobyteConvert);
 		 				     }
 		 				     TotalUploadData = TotalUploadData + TempTotalUploadDataDiff ;
 		 				
 		 				 }	
 		 				 else
 		 				 {
 		 					TotalUploadData = TotalUploadData + TempTotalUploadDataDiff ;
 		 				 }
 					
 		 				 // Promotes the total to a larger unit: each time it exceeds 1024 it is
 		 				 // divided by 1024 and the unit index rises by one, up to four steps per
 		 				 // tick. Example: 3,000,000 bytes becomes 2929.69, then 2.86, so
 		 				 // DisplayUnitDown goes from 1 to 3 and the text reads "2.86 MB".
 		 				 if(TotalDownloadData > 1024)
 		 				 {
 		 					 TotalDownloadData = (TotalDownloadData * kilobyteConvert);
 		 					 if(TotalDownloadData > 1024)
 		 					 {
 		 						 TotalDownloadData = (TotalDownloadData * kilobyteConvert);
 		 						 if(TotalDownloadData > 1024)
 		 						 {
 		 							 TotalDownloadData = (TotalDownloadData * kilobyteConvert);
 		 							 if(TotalDownloadData > 1024)
 		 							 {
 		 								 TotalDownloadData = (TotalDownloadData * kilobyteConvert);
 		 								 DisplayUnitDown = DisplayUnitDown + 1;
 		 							 }
 		 							 DisplayUnitDown = DisplayUnitDown + 1;
 		 						 }
 		 						 DisplayUnitDown = DisplayUnitDown + 1;
 		 					 }
 		 					 DisplayUnitDown = DisplayUnitDown + 1;
 		 				 }
 		 				 
 		 				// Same promotion for the upload total and DisplayUnitUp.
 		 				if(TotalUploadData > 1024)
	 				    {
	 					    TotalUploadData = (TotalUploadData * kilobyteConvert);
	 					    if(TotalUploadData > 1024)
	 					    {
	 						    TotalUploadData = (TotalUploadData * kilobyteConvert);
	 						    if(TotalUploadData > 1024)
	 						    {
	 							    TotalUploadData = (TotalUploadData * kilobyteConvert);
	 							    if(TotalUploadData > 1024)
	 							    {
	 								    TotalUploadData = (TotalUploadData * kilobyteConvert);
	 								    DisplayUnitUp = DisplayUnitUp + 1;
	 							    }
	 							    DisplayUnitUp = DisplayUnitUp + 1;
	 						    }
	 						    DisplayUnitUp = DisplayUnitUp + 1;
	 					     }
	 					     DisplayUnitUp = DisplayUnitUp + 1;
	 				     }
 		 				 
 		 				 LoopCounter++;

							 if(DisplayUnitDown==1)
							 {
							    tvTotalDownData.setText(df.format(TotalDownloadData) + " bytes");
							 }
							 if(DisplayUnitUp==1)
		 					 {
		 						tvTotalUpData.setText(df.format(TotalUploadData) + " bytes");
		 					 }
							 if(DisplayUnitDown==2)
							 {
							    tvTotalDownData.setText(df.format(TotalDownloadData) + " KB");
							 }
							 if(DisplayUnitDown==3)
							 {
							    tvTotalDownData.setText(df.format(TotalDownloadData) + " MB");
							 }
							 if(DisplayUnitDown==4)
							 {
							    tvTotalDownData.setText(df.format(TotalDownloadData) + " GB");
							 }
							 if(DisplayUnitUp==2)
		 					 {	
								tvTotalUpData.setText(df.format(TotalUploadData) + " KB");
		   					 }
							 if(DisplayUnitUp==3)
		 					 {	
								tvTotalUpData.setText(df.format(TotalUploadData) + " MB");
		 					 }
							 if(DisplayUnitUp==4)
		 					 {	
							 	tvTotalUpData.setText(df.format(TotalUploadData) + " GB");
		 					 }
						
							 // Rates are always shown in KBps, whatever unit the totals have
							 // reached.
							 tvShowDownloadSpeedKB.setText(SpeedDown + " KBps");
				  			 tvShowUploadSpeedKB.setText(SpeedUp + " KBps");

				  			 MessageDisplay = "Down : " + SpeedDown +" KBps " + "\r\n" +"Up : " + SpeedUp +" KBps";
				  			 // Notification id 1 is reused, so each tick replaces the same
				  			 // notification instead of adding a new one.
				  			 notify.setLatestEventInfo(c,"Show Speed",MessageDisplay, contentIntent);
				  			 mNotificationManager.notify(1, notify);
				  			 
			  				 /** Graphs Code Starts Here**/
			    			 dates.add(new int[]{1,2,3,4,5,6,7,8,9,10});
			    			 values.add(new long[1]);
			    			 // Each tick builds a fresh chart: quicky_XY returns a new bitmap and
			    			 // points the canvas field at it. That bitmap is shown at once, and
			    			 // the grid and lines below are drawn onto it.
			    			 Bitmap emptyBmap = Bitmap.createBitmap(350, 430, Bitmap.Config.ARGB_8888);
			    			 
			    			 /** Quicky_XY-OBD **/
			     			 Bitmap charty = quicky_XY(emptyBmap);
			     			 imggraph.setImageBitmap(charty);
			     			 
			     			// Fresh label row with an empty label and units and a Y minimum of
			     			// "0"; index 2 receives the Y maximum below.
			     			cur_elt_array = new String[4];
			        		cur_elt_array[0] = "";
			        		cur_elt_array[1] = "";
			        		cur_elt_array[cur_elt_array.length -1] = "0";
			        			        		 	
			        		labels = new Vector(); 
			        		labels.add(cur_elt_array);
			        		
			        		data_2_plotDown = new Vector();
			        		data_2_plotUp = new Vector();

				        	 	// yValuesDown and yValuesUp hold the last SizeOfArray (31)
				        	 	// samples. While LoopCounter is 31 or less, each sample is written at
				        	 	// index i. After that, every slot shifts left by one and the
				        	 	// newest sample goes into the last slot.
				        	 	if(i >= SizeOfArray)
				        		{
				        	 		// Reached on the first tick after the window fills
				        	 		// (LoopCounter 32), when i has counted to 31. The shift is the
				        	 		// same as in the else branch, and i restarts at 1, so control
				        	 		// returns here every 31 ticks (32, 63, ...).
				        	 		i=0;
			        				for(int innerLoop = 0; innerLoop < SizeOfArray; ++innerLoop)
				        			{
					        			if(innerLoop != SizeOfArray-1)
					        			{
					        				yValuesDown[innerLoop] = yValuesDown[innerLoop + 1];
					        				yValuesUp[innerLoop] = yValuesUp[innerLoop + 1];
					        			}
					        			if(innerLoop == SizeOfArray-1)
					        			{
					        				yValuesDown[SizeOfArray-1] = tempSpeedDown;
					        				yValuesUp[SizeOfArray-1] = tempSpeedUp;
					        			}
				        			}
			        				i++;
				        		}	
				        		else if(i<SizeOfArray)	
				        		{
				        			// LoopCounter and i advance together, so for ticks 1 to 31
				        			// slot i equals LoopCounter - 1.
				        			if(LoopCounter <= SizeOfArray)
				        			{
				        				yValuesDown[i] = tempSpeedDown;
			        					yValuesUp[i] = tempSpeedUp;
				        			}
				        			else
				        			{
				        				for(int innerLoop = 0; innerLoop < SizeOfArray; ++innerLoop)
					        			{
						        			if(innerLoop != SizeOfArray-1)
						        			{
						        				yValuesDown[innerLoop] = yValuesDown[innerLoop + 1];
						        				yValuesUp[innerLoop] = yValuesUp[innerLoop + 1];
						        			}
						        			if(innerLoop == SizeOfArray-1)
						        			{
						        				yValuesDown[SizeOfArray-1] = tempSpeedDown;
						        				yValuesUp[SizeOfArray-1] = tempSpeedUp;
						        			}
					        			}
				        			}
				        			i++;
				        		}

				        		// Plots only filled slots: with LoopCounter 5, indexes 0 to 4 go
				        		// into each series; from 31 on, all 31 are plotted.
				        		if(LoopCounter< SizeOfArray)
			        			{
				        			for(int i = 0; i < LoopCounter; i++)
					        		{
					        			data_2_plotDown.add(i, yValuesDown[i]);
					        			data_2_plotUp.add(i, yValuesUp[i]);
					        		}
		        				}
			        			else
			        			{
			        				for(int i = 0; i < SizeOfArray; i++)
					        		{
					        			data_2_plotDown.add(i, yValuesDown[i]);
					        			data_2_plotUp.add(i, yValuesUp[i]);
					        		}
			        			}
				        		
				        		// The Y-axis maximum is the larger series peak truncated to int.
				        		// When both peaks are below 1 the int is 0, so "0.90" is used;
				        		// get_ceiling_or_floor rounds it to an axis of 0 to 1.0, which
				        		// avoids a zero range. A peak of 12.7 gives "12", which is rounded
				        		// up to an axis top of 20.
				        		int maxYvalesDown = (int)FindMaxNumber(yValuesDown);
				        		int maxYvalesUp = (int)FindMaxNumber(yValuesUp);
				        		if(maxYvalesUp > maxYvalesDown)
			 		    		{
				        			if(maxYvalesUp == 0)
			 		    				cur_elt_array[2] = "0.90";
			 		    			else
			 		    				cur_elt_array[2] = Integer.toString(maxYvalesUp);
			 		    		}
			 		    		else 
			 		    		{
			 		    			if(maxYvalesDown == 0)
			 		    				cur_elt_array[2] = "0.90";
			 		    			else
			 		    				cur_elt_array[2] = Integer.toString(maxYvalesDown);
			 		    		}

				        		// The grid comes first because it sets drawSizes and paints the
				        		// background; then download (count 0) and upload (count 1) are
				        		// drawn on the same axis.
				        		draw_the_grid(canvas, labels);
			 					plot_array_list(canvas, data_2_plotDown, labels, "the title",0,0);
			 					plot_array_list(canvas, data_2_plotUp, labels, "the title",0,1);
 					   }
 				   } 				
 				   else
				   {
					    // Reached only when there is no active network; a network that exists but
					    // is not connected skips the tick entirely.
					    if (countOfloop==1) 
					    {  
					    	Toast.makeText(getApplicationContext(), "Connection Lost", Toast.LENGTH_LONG).show();
					    	countOfloop++;
					    } 
					    // Uses a fixed axis of 0 to 1.0 and adds a zero at index i to the series
					    // left from the last connected tick, drawing on the bitmap built by that
					    // tick.
					    cur_elt_array[2] = "0.90";
					    draw_the_grid(canvas, labels);
					    data_2_plotDown.add(i, "0.0");
					    data_2_plotUp.add(i, "0.0");
				        plot_array_list(canvas, data_2_plotDown, labels, "the title",0,0);
	 					plot_array_list(canvas, data_2_plotUp, labels, "the title",0,1);
      			    }
               }
 		    } 
 		   catch (Exception e) {
 			e.printStackTrace();
 		  }
 	   }
    };
	    
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		// The totals start at zero for each activity instance, while the unit indexes and sample
		// arrays are static and are not reset here.
		TotalDownloadData = 0;
	  	TotalUploadData   = 0;
		
		  /** Initialise AdColony **/
        
        AdColony.configure( this, "version:2.1.1,store:google", app_id, zone_ids);
       	
       	/** Custom Ad Mob Ad **/
		 
		adView = new PublisherAdView(this);
		adView.setAdSizes(AdSize.BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		  
		rlGraphs = (RelativeLayout) findViewById(R.id.LayRelGrap);
		  
		interstitial = new PublisherInterstitialAd(this);
		interstitial.setAdUnitId(MY_AD_UNIT_ID);
		 
		// First interstitial request; myupdates repeats it every 150 connected ticks.
		interstitial.loadAd(new PublisherAdRequest.Builder().build());
	 
		adView.loadAd(new PublisherAdRequest.Builder().build());
		
		 /** wake Lock to Prvent Phone going to sleep **/
		 pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
   	         // SCREEN_DIM_WAKE_LOCK keeps the screen on, possibly dimmed, while the activity
   	         // lives; onDestroy releases it.
   	         wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
         wl.acquire();
              
         countOfloop++;
         // Context kept for the setLatestEventInfo calls that myupdates makes.
         c = this;
		
		imggraph = (ImageView)findViewById(R.id.Graphs); 
		
		Bitmap emptyBmap = Bitmap.createBitmap(350, 430, Bitmap.Config.ARGB_8888);
			
		tvTotalDownData = (TextView)findViewById(R.id.TotalDownSpeedShow); 
		tvTotalUpData = (TextView)findViewById(R.id.TotalUpDataShow); 
		
		// First quicky_XY call: bitmapCount is 0, so it also draws the empty grid with an axis of
		// 0 to 1.0.
		Bitmap charty = quicky_XY(emptyBmap);
		
		imggraph.setImageBitmap(charty);
		
		// Converts 320×50 dp to pixels, rounding to the nearest pixel: at density 2.0 this gives
		// 640×100.
		final float scale = this.getResources().getDisplayMetrics().density;
	    int pixels = (int) (320*scale + 0.5f);
	    int pixels1 = (int) (50*scale + 0.5f);
	    RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(pixels, pixels1);
	    adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	    adParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		  
	    adView.setLayoutParams(adParams);
	    
	    // Clears the layout and re-adds the chart and the banner; imggraph was looked up earlier,
	    // while it was still attached.
	    rlGraphs.removeAllViews();
	  
	    rlGraphs.addView(imggraph);
	    rlGraphs.addView(adView);
		
		//		 Details Setting For Notification Manager
		mgrConnection = (ConnectivityManager) getSystemService (CONNECTIVITY_SERVICE);
		info = mgrConnection.getActiveNetworkInfo();
		
		String ns = Context.NOTIFICATION_SERVICE;
		mNotificationManager = (NotificationManager) getSystemService(ns);

		int icon = R.drawable.speeddownload;
		CharSequence tickerText = "Show Speed";
		long when = System.currentTimeMillis();

		// Nothing is posted until the first tick calls notify.
		notify = new Notification(icon, tickerText, when);	

		Intent notificationIntent = new Intent(this, ShowSpeed.class);
		contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
		 
		// MessageDisplay is still null here; the first tick fills in the speeds.
		notify.setLatestEventInfo(c,"Show Speed", MessageDisplay, contentIntent);
		
		tvShowDownloadSpeedKB = (TextView)findViewById(R.id.tvDownSpeedKb);
		tvShowUploadSpeedKB = (TextView)findViewById(R.id.tvUpSpeedKb);
			
		// Sampling starts last, after every view and service field that myupdates reads has been
		// set.
		DoWork();
	}

	@Override
	protected void onDestroy()
	{
		// Lets the screen sleep again and ends the worker thread started by DoWork.
		wl.release();
		t.interrupt();
		super.onDestroy();
	}

	/**
	 * Worker thread created by DoWork; onDestroy interrupts it.
	 */
	Thread t;

	public void DoWork()
	{
		t = new Thread(new Runnable()
		{
			public void run()
			{
				DownloadSpeed();
				// Runs once DownloadSpeed returns after an interrupt, and posts myupdates one more
				// time.
				StatusDismiss = "Sucess";
				mhandler.post(myupdates);
			}
		});
		t.start();
	}

	public Bitmap quicky_XY(Bitmap bitmap)
	{
		 // The output matches the input's size (350×430 from both callers); replacing the canvas
		 // field sends all later drawing to this new bitmap.
		 Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		 canvas = new Canvas(output);
		 int colorStroke = Color.parseColor("#87cefa");

		   final Paint paint = new Paint();
		   final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		   final RectF rectF = new RectF(rect);
		   final float roundPx = 10;

		   paint.setAntiAlias(true);
		   // Clears to fully transparent before drawing the light-blue rounded background with a
		   // 10 px radius.
		   canvas.drawARGB(0, 0, 0, 0);
		   paint.setColor(colorStroke);

		   canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		
		    // Default label row with a Y maximum of "0.9" and a minimum of "0", which gives an
		    // axis of 0 to 1.0.
		    cur_elt_array = new String[]{"","","0.9","0",};
			labels = new Vector();
    		labels.add(cur_elt_array);
		 
   			if(bitmapCount == 0)
   			{
			    draw_the_grid(canvas, labels);
   			 bitmapCount++;
		    }
   			data_2_plotDown = new Vector();
   			// Draws the input bitmap over the background at the same size; both callers pass a
   			// new, fully transparent bitmap.
   			canvas.drawBitmap(bitmap, rect, rect, paint);

		 
		 return output;
	}
	
	/**
	 * Paints the plot background, border, gridlines and Y-axis labels, and sets drawSizes, which
	 * plot_array_list needs, so it must run first on each canvas.
	 */
	public void draw_the_grid(Canvas this_g, Vector these_labels) 
	{
		 String[]  cur_elt_array;

	     if (draw_only_this_idx == -1)
	     {
	    	cur_elt_array = (String[]) these_labels.elementAt(0);
	     } 
	     else
	     {
	     	cur_elt_array = (String[]) these_labels.elementAt(draw_only_this_idx);
	     }
		// Axis bounds are the label strings rounded by get_ceiling_or_floor: "12" becomes 20 and
		// "0" stays 0.
		double rounded_max = get_ceiling_or_floor(Double.parseDouble(cur_elt_array[2]), true);
	    double rounded_min = get_ceiling_or_floor(Double.parseDouble(cur_elt_array[3]), false);

		Paint paint = new Paint();
		paint.setTextSize(15.0F);
		getCurTextLengthInPixels(paint, Double.toString(rounded_max));
		
		// Plot rectangle: left 15, top 20, width 320, height 390, so it spans x 15 to 335 and y 20
		// to 410 inside the 350×430 bitmap.
		int[] tmp_draw_sizes = new int[4];
		tmp_draw_sizes[0] = 15;
		tmp_draw_sizes[1] = 20;
		tmp_draw_sizes[2] = 320;
		tmp_draw_sizes[3] = 390;
		drawSizes = tmp_draw_sizes;
			    
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.parseColor("#f5f5dc"));

		this_g.drawRect(drawSizes[0], drawSizes[1], 
				drawSizes[0]+drawSizes[2], 
				drawSizes[1]+drawSizes[3], paint);

		paint.setColor(Color.GRAY);
		paint.setStyle(Paint.Style.STROKE);
		this_g.drawRect(drawSizes[0], drawSizes[1], 
				drawSizes[0]+drawSizes[2], 
				drawSizes[1]+drawSizes[3], paint);
		// Lines sit at fifths of the plot, every 78 px vertically and 64 px horizontally; i = 5
		// falls on the bottom and right border.
		for (int i = 1;i<7;i++) 
		{
			this_g.drawLine(drawSizes[0], 
					drawSizes[1]+((drawSizes[3]*i)/5), 
					drawSizes[0]+drawSizes[2], 
					drawSizes[1]+((drawSizes[3]*i)/5), 
					paint); 
			this_g.drawLine(
					drawSizes[0]+((drawSizes[2]*i)/5),
					drawSizes[1], 
					drawSizes[0]+((drawSizes[2]*i)/5),
					drawSizes[1]+drawSizes[3], paint); 
		}
		print_axis_values_4_grid(this_g, cur_elt_array[1], Double
				.toString(rounded_max), Double.toString(rounded_min),
				cur_elt_array[0], 2, 0);
	}

	/**
	 * Prints six Y values from min to max in steps of one fifth; each value's text sits 3 px above
	 * its gridline, except the top one.
	 */
	public static void print_axis_values_4_grid(Canvas thisDrawingArea,
			String cur_units, String cur_max, String cur_min, String cur_label,
			int x_guide, int this_idx) 
	{
		// Step between labels: for an axis of 0 to 20 it is 4, giving 0.00, 4.00, … 20.00.
		double delta =   (Double.valueOf(cur_max) - Double.valueOf(cur_min))
				/ 5;
		Paint valPaint = new Paint();
		valPaint.setColor(Color.BLACK);
		valPaint.setTypeface(Typeface.SANS_SERIF);

		valPaint.setTextSize(10.0f);
		for (int i = 0; i < 6; ++i) 
		{
			String this_str = Double.toString(Double
					.valueOf(cur_min)
					+ (i * delta));
			
			// Pads and then cuts to two decimals, truncating rather than rounding: "12.5" becomes
			// "12.500" and then "12.50", and "0.1234" becomes "0.12".
			int point = this_str.indexOf('.');
			if(point>0){
				this_str=this_str+"00";					
				this_str = this_str.substring(0,point+3);				
			}
			else
			this_str=this_str+".00";
				
			if(i==5)
			{
				thisDrawingArea.drawText(this_str,
						x_guide - 2, drawSizes[1]
								+ drawSizes[3]
								- ((drawSizes[3] * i) / 5), valPaint);
			}
			else
			{
				thisDrawingArea.drawText(this_str,
						x_guide - 2, drawSizes[1]
								+ drawSizes[3]
								- ((drawSizes[3] * i) / 5) - 3,
						valPaint);	
			}
		}

		valPaint.setTextSize(10.0f);
		// Index 0 puts the label and units 15 px above the plot top; index 1 also shifts them 30
		// px to the left.
		switch(this_idx)
		{

		case 0: 
			// units
			thisDrawingArea.drawText("  "
					+ cur_label + " - " + cur_units, x_guide - 2, drawSizes[1]
					   - 15, valPaint);
			break;
		case 1: 
			thisDrawingArea.drawText("  "
					+ cur_label + " - " + cur_units, x_guide - 2 - 30, drawSizes[1]
					   - 15, valPaint);
			break;
		}
			
	}
	
	/**
	 * Rounds an axis bound outward to the next step of its magnitude. For a maximum the leading
	 * digit goes up by one: 12 → 20 and 35 → 40, and a value already on a step still moves, 20 →
	 * 30. For a minimum it goes down by one: 35 → 20. Zero returns 0, and a negative value is
	 * rounded on its magnitude and then negated.
	 */
	public static double get_ceiling_or_floor(double this_val, boolean is_max)
	{
		double this_rounded;
		if (this_val == 0) 
		{
			return 0.0;
		}
		double this_min_tmp = Math.abs(this_val);
		int this_sign;
		int this_10_factor = 0;
		if (is_max) 
		{
			if (this_val > 0)
				this_sign = 1;
			else
				this_sign = -1;
		} 
		else 
		{
			if (this_val > 0)
				this_sign = -1;
			else
				this_sign = 1;
		}

		if (this_min_tmp >= 1 && this_min_tmp < 10) 
		{
			this_10_factor = 1;
		} 
		else if (this_min_tmp >= 10 && this_min_tmp < 100) 
		{
			this_10_factor = 10;
		}
		else if (this_min_tmp >= 100 && this_min_tmp < 1000) 
		{
			this_10_factor = 100;
		}
		else if (this_min_tmp >= 1000 && this_min_tmp < 10000) 
		{
			this_10_factor = 1000;
		} 
		else if (this_min_tmp >= 10000 && this_min_tmp < 100000) 
		{
			this_10_factor = 10000;
		}
		if (this_min_tmp > 1) 
		{
			this_rounded = (((int) (this_min_tmp / this_10_factor) + this_sign) * this_10_factor);
		}
		else 
		{
			// Magnitudes of 1 or less are handled in hundredths: 0.5 gives 50, step 10, (5 + 1) ×
			// 10 = 60, so 0.6; 0.9 gives 1.0. An exact 1 also lands here: 100, step 100, result
			// 2.0.
			int tmp_val = (int) (this_min_tmp * 100);
			if (tmp_val >= 1 && tmp_val < 9) 
			{
				this_10_factor = 1;
			} 
			else if (tmp_val >= 10 && tmp_val < 99) 
			{
				this_10_factor = 10;
			} 
			else if (tmp_val >= 100 && tmp_val < 999)
			{
				this_10_factor = 100;
			}
			// floating-point division so a zero factor does not throw
			tmp_val = ((int) ((double) tmp_val / this_10_factor) + this_sign)
					* this_10_factor;
			this_rounded = tmp_val / 100.0;
		}
		if (this_val < 0)
			this_rounded = -this_rounded;

		return this_rounded;

	}
	
	/**
	 * Maps a sample index to x across the width, and a value to y with maxY at the top, since
	 * screen y grows downward. With width 320 and 31 points, index 30 lands at 15 + 309 = 324;
	 * with height 390 on a 0–20 axis, a value of 5 lands at 20 + 292 = 312. Returns null when maxY
	 * equals minY.
	 */
	private static Point scale_point(int this_x, double this_y,
				Point drawPoint, int scr_x, int scr_y, int scr_width,
				int src_height, double maxX, double minX, double maxY,
				double minY) 
	{
		Point temp = new Point();
		if (maxY == minY) 
		{
			return null;
		}

		int temp_x = scr_x + (int) ((this_x - minX) * (scr_width / (maxX - minX)));
		int temp_y = scr_y + (int) ((maxY - this_y) * (src_height / (maxY - minY)));
		try 
		{
			temp.x = temp_x;
			temp.y = temp_y;
		} 
		catch (Exception e) 
		{
			temp = null;
		}
		return temp;
	}
	
	/**
	 * Draws one series as 4×4 squares joined by lines, scaled to drawSizes and to the Y bounds of
	 * the chosen label row. The x range runs from 0 to the point count, so the last point falls
	 * one step short of the right edge. Returns false after printing any exception, such as the
	 * one raised when scale_point returns null.
	 */
	public static boolean plot_array_list(Canvas this_g,
			Vector this_array_list, Vector these_labels, String this_title,
			int only_this_idx, int count)
	{

		String[] cur_elt_array2;
		Point cur_point = new Point();
		cur_point.set(0, 0);

		Paint paint = new Paint();
		try
		{
			if (this_array_list.size() > 0)
			{
				int points_2_plot;
				points_2_plot = this_array_list.size();

				int cur_x;
				int cur_y;
				int cur_start_x = 0;
				int cur_points_2_plot = points_2_plot;
				double cur_minX = 0;
				double cur_maxX = cur_points_2_plot;
				double cur_maxY;
				double cur_minY;
				double cur_OBD_val;

				paint.setStyle(Paint.Style.STROKE);
				

				cur_elt_array2 = (String[]) these_labels.elementAt(only_this_idx);
				cur_maxY = get_ceiling_or_floor(
						Double.parseDouble(cur_elt_array2[2]), true);
				cur_minY = get_ceiling_or_floor(
						Double.parseDouble(cur_elt_array2[3]), false);
					
				cur_points_2_plot = this_array_list.size();
				cur_maxX = cur_points_2_plot;
				// Elements are parsed from their toString, so both Double samples and strings such
				// as "0.0" are accepted.
				cur_OBD_val = Double.parseDouble(this_array_list.elementAt(0)
						.toString());
				cur_point = scale_point(0, cur_OBD_val, cur_point, drawSizes[0],
						drawSizes[1], drawSizes[2], drawSizes[3], cur_maxX,
						cur_minX, cur_maxY, cur_minY);
				cur_x = cur_point.x;
				cur_y = cur_point.y;
				// Count 0 selects red for download and count 1 a second color for upload; any
				// other value keeps the paint's default color.
				if(count == 0)
				{
					paint.setColor(Color.RED);
				}
				if(count == 1)
				{
					paint.setColor(Color.parseColor("#AA5303"));
				}
				this_g.drawRect(cur_x - 2, cur_y - 2, cur_x - 2 + 4, cur_y - 2
						+ 4, paint);

				// The first loop pass repeats index 0, so its line has zero length and only starts
				// the polyline.
				int prev_x = cur_x;
				int prev_y = cur_y;
				
				for (int lRow = cur_start_x; lRow < cur_start_x
						+ cur_points_2_plot; ++lRow)
				{
					cur_OBD_val = Double.parseDouble(this_array_list
							.elementAt(lRow).toString());
					if (cur_OBD_val != Double.NaN)
					{
						cur_point = scale_point(lRow, cur_OBD_val, cur_point,
								drawSizes[0], drawSizes[1], drawSizes[2],
								drawSizes[3], cur_maxX, cur_minX, cur_maxY,
								cur_minY);
						cur_x = cur_point.x;
						cur_y = cur_point.y;
						this_g.drawRect(cur_x - 2, cur_y - 2, cur_x - 2 + 4,
								cur_y - 2 + 4, paint);
						this_g.drawLine(prev_x, prev_y, cur_x, cur_y, paint);
						
						// SizeOfArray / 5 is 6 in integer division, so indexes 0, 6, 12, 18, 24
						// and 30 get a time label of index × 2 s: 0s, 12s, … 60s.
						if(lRow%(SizeOfArray/5)==0)
	      				{
							print_axis_values_4_grid_MyCode(cur_x,cur_y,this_g,lRow*TimeLimit);	
	      				}
						
						prev_x = cur_x;
						prev_y = cur_y;
					}
				}
			}
		} catch (Exception e) 
		{
		  e.printStackTrace();
		  return false;
		}
		return true;
	}

	/**
	 * Writes the seconds label at the point's x on a fixed baseline of 423, below the plot bottom
	 * at 410 and inside the 430 px bitmap.
	 */
	public static void print_axis_values_4_grid_MyCode(int x,int y,Canvas can,int Value)
	{
		Paint valPaint = new Paint();
		valPaint.setColor(Color.BLACK);
		valPaint.setTypeface(Typeface.SANS_SERIF);
		can.drawText(Value+"s",x,
				423, valPaint);	
	}
	
	private int getCurTextLengthInPixels(Paint this_paint, String this_text) 
	{
		Rect rect = new Rect();
		this_paint
				.getTextBounds(this_text, 0, this_text.length(), rect);
	
		return rect.width();
	}

	/**
	 * Runs on the worker thread started by DoWork, one pass about every 2 s, until onDestroy
	 * interrupts it. Each pass leaves the byte deltas and formatted speeds in fields. It then posts
	 * myupdates so the views are only touched on the handler's thread.
	 */
	public void DownloadSpeed()
	{
		// The worker's own formatter: DecimalFormat is not thread-safe, and df is used on the UI thread.
		DecimalFormat df = new DecimalFormat("##.##");
		// Ends only when an interrupt wakes the sleep and the InterruptedException handler
		// returns.
		while(true)
		{
		 	// Two pairs of counter reads per window: the long pair feeds the rate, and the Temp
		 	// fields give the deltas that myupdates adds to the totals.
		 	long StartNumberOfBytes = TrafficStats.getTotalRxBytes();
		 	long startNumberOfBytesUp = TrafficStats.getTotalTxBytes(); 
		 
		 	TempTotalDownloadDataBefore = TrafficStats.getTotalRxBytes(); 
		 	TempTotalUploadDataBefore = TrafficStats.getTotalTxBytes(); 

			try
			{
				// Window length; calculate assumes 2 s through TimeLimit.
				Thread.sleep(2000);

				TempTotalDownloadDataAfter = TrafficStats.getTotalRxBytes(); 
				TempTotalUploadDataAfter = TrafficStats.getTotalTxBytes(); 
			
				TempTotalDownloadDataDiff = TempTotalDownloadDataAfter - TempTotalDownloadDataBefore;
				TempTotalUploadDataDiff = TempTotalUploadDataAfter - TempTotalUploadDataBefore;
			
				long EndNumberOfBytes = TrafficStats.getTotalRxBytes();
			  	long EndNumberOfBytesUp = TrafficStats.getTotalTxBytes();

			  	long diffNumberOfBytes = EndNumberOfBytes - StartNumberOfBytes;
		       	long diffNumberOfBytesUp = EndNumberOfBytesUp - startNumberOfBytesUp;
			
			    SpeedInfo infoSpeed = calculate(2000, diffNumberOfBytes);
			    SpeedInfo infoSpeedUp = calculate(2000, diffNumberOfBytesUp);
				  
			    strspeed = Double.toString( infoSpeed.kilobytes);
			    strspeed1 = Double.toString( infoSpeed.megabytes); 
			    
			    strspeedUp = Double.toString( infoSpeedUp.kilobytes);
			    strspeed1Up = Double.toString( infoSpeedUp.megabytes);
			  
			    // Formatted here for display; myupdates parses these strings back into the chart
			    // values.
			    SpeedDown = df.format(infoSpeed.kilobytes);
			    SpeedUp = df.format(infoSpeedUp.kilobytes);
			  
			    lgSpeedDown = (long)(infoSpeed.kilobytes);
			    lgSpeedUp = (long)(infoSpeedUp.kilobytes);
			    
			    // Hands this sample to the activity's thread, where the fields set above are read.
			    mhandler.post(myupdates);
			}
			catch (InterruptedException e)
			{
				return;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	    
	}

	/**
	 * Divides by TimeLimit (2 s) because DownloadSpeed samples over 2000 ms. The division is on longs,
	 * so it truncates: 5000 bytes gives 2500 bytes/s, and the kilobytes field gets 2500 / 1024 ≈
	 * 2.44. The megabytes field is that value divided by 1024 again.
	 */
	private SpeedInfo calculate(long downloadTime, long bytesIn) {
	    SpeedInfo info = new SpeedInfo();
	    long bytespersecond = (bytesIn/TimeLimit); 
	    double kilobytes = bytespersecond * kilobyteConvert;
	    double megabytes = kilobytes * kilobyteConvert;

	    info.kilobytes = kilobytes;
	    info.megabytes = megabytes;	
	    return info;
	}

}
