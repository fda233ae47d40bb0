/*
 * Holds one charge code and its validity date as a pair of strings, both empty by default; the
 * two-argument constructor goes through the setters, so neither value is checked here.
 */
package com.allelor.webpg.client;

public class HMGiftCard {
	private String GiftNo = "";
	private String GiftDate = "";
	
	/**
	 * Default 생성자
	 */
	public  HMGiftCard(){
		
	}
	
	/**
	 * 생성자
	 * @param giftNo 충전코드
	 * @param giftDate 충전코드 유효날짜
	 */
	public  HMGiftCard(String giftNo, String giftDate){
		setGiftNo(giftNo);
		setGiftDate(giftDate);
	}

	public String getGiftNo() {
		return GiftNo;
	}

	public void setGiftNo(String giftNo) {
		GiftNo = giftNo;
	}

	public String getGiftDate() {
		return GiftDate;
	}

	public void setGiftDate(String giftDate) {
		GiftDate = giftDate;
	}
	
	
}
