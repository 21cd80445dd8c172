/*
 * Plain data holder for one fuel fill-up, with one getter and setter per field and no validation
 * or derived values. FillupList builds its rows from the ID, vehicle, date, odometer and its unit,
 * quantity, the partial and missed flags, cost, distance and efficiency.
 */
package ixdavel.andriod.lanteza;

public class FillupRecord {

	/**
	 * IDs containing "dummy" are treated by FillupList as not yet synced, showing the unsynced
	 * icon and allowing the sync dialog.
	 */
	private String fillup_id;
	private int org_id;
	/**
	 * Matched against MainActivity's vehicle ID list to pick the row picture, and resolved to a
	 * name through DatabaseInterface.
	 */
	private String veh_id;
	private String user_id;
	/**
	 * Displayed by passing it to MainActivity's date formatter in FillupList.
	 */
	private long fillup_date;
	private float odo;
	/**
	 * Compared with the hours constant to switch row labels and suffixes between distance and
	 * hours.
	 */
	private String odo_unt;
	private float qty;
	private String qty_unt;
	/**
	 * FillupList treats 1 as a partial refill; m_fill below uses 1 for a missed fill-up, and any
	 * other value counts as normal.
	 */
	private int p_fill;
	private int m_fill;
	/**
	 * A value of 0 is shown as a blank cost in the list.
	 */
	private float cost;
	private String curr;
	private float dist;
	/**
	 * A value of 0 is shown as not available; for the L/100km unit the list shows 100 divided by
	 * this value.
	 */
	private float eff;
	private String fuel_type;
	private int octane;
	private String fuel_brand;
	private String fill_station;
	private String transaction_type;
	private String card_number;
	private String filled_by;
	private double latitude;
	private double longitude;
	private String comments;
	private String receipt_img_name;
	private int action;
	
	public void setFillupID(String fillup_id){
		this.fillup_id = fillup_id;
	}
	
	public String getFillupID(){
		return this.fillup_id;
	}
	
	public void setOrgID(int org_id){
		this.org_id = org_id;
	}
	
	public int getOrgID(){
		return this.org_id;
	}
	
	public void setVehId(String veh_id){
		this.veh_id = veh_id;
	}
	
	public String getVehId(){
		return this.veh_id;
	}
	
	public void setUserId(String user_id){
		this.user_id = user_id;
	}
	
	public String getUserId(){
		return this.user_id;
	}
	
	public void setFillupDate(long fillup_date){
		this.fillup_date = fillup_date;
	}
	
	public long getFillupDate(){
		return this.fillup_date;
	}
	
	public void setOdo(float odo){
		this.odo = odo;
	}
	
	public float getOdo(){
		return this.odo;
	}
	
	public void setOdoUnt(String odo_unt){
		this.odo_unt = odo_unt;
	}
	
	public String getOdoUnt(){
		return this.odo_unt;
	}
	
	public void setQty(float qty){
		this.qty = qty;
	}
	
	public float getQty(){
		return this.qty;
	}
	
	public void setQtyUnt(String qty_unt){
		this.qty_unt = qty_unt;
	}
	
	public String getQtyUnt(){
		return this.qty_unt;
	}
	
	public void setPFill(int p_fill){
		this.p_fill = p_fill;
	}
	
	public int getPFill(){
		return this.p_fill;
	}
	
	public void setMFill(int m_fill){
		this.m_fill = m_fill;
	}
	
	public int getMFill(){
		return this.m_fill;
	}
	
	public void setTotalCost(float cost){
		this.cost = cost;
	}
	
	public float getTotalCost(){
		return this.cost;
	}
	
	public void setCurr(String curr){
		this.curr = curr;
	}
	
	public String getCurr(){
		return this.curr;
	}
	
	public void setDist(float dist){
		this.dist = dist;
	}
	
	public float getDist(){
		return this.dist;
	}

	public void setEff(float eff){
		this.eff = eff;
	}
	
	public float getEff(){
		return this.eff;
	}

	public void setFuelType(String fuel_type){
		this.fuel_type = fuel_type;
	}
	
	public String getFuelType(){
		return this.fuel_type;
	}
	
	public void setOctane(int octane){
		this.octane = octane;
	}
	
	public int getOctane(){
		return this.octane;
	}
	
	public void setFuelBrand(String fuel_brand){
		this.fuel_brand = fuel_brand;
	}
	
	public String getFuelBrand(){
		return this.fuel_brand;
	}
	
	public void setFillStation(String fill_station){
		this.fill_station = fill_station;
	}
	
	public String getFillStation(){
		return this.fill_station;
	}
	
	public void setTransactionType(String transaction_type){
		this.transaction_type = transaction_type;
	}
	
	public String getTransactionType(){
		return this.transaction_type;
	}
		
	public void setCardNumber(String card_number){
		this.card_number = card_number;
	}
	
	public String getCardNumber(){
		return this.card_number;
	}
		
	public void setFilledBy(String filled_by){
		this.filled_by = filled_by;
	}
	
	public String getFilledBy(){
		return this.filled_by;
	}
		
	public void setLatitude(double latitude){
		this.latitude = latitude;
	}
	
	public double getLatitude(){
		return this.latitude;
	}
	
	public void setLongitude(double longitude){
		this.longitude = longitude;
	}
	
	public double getLongitude(){
		return this.longitude;
	}
	
	public void setComments(String comments){
		this.comments = comments;
	}
	
	public String getComments(){
		return this.comments;
	}
	
	public void setReceiptImgName(String receipt_img_name){
		this.receipt_img_name = receipt_img_name;
	}
	
	public String getReceiptImgName(){
		return this.receipt_img_name;
	}
	
	public void setAction(int action){
		this.action = action;
	}
	
	public int getAction(){
		return this.action;
	}
	
	
}
