package com.allelor.webpg.client;

/**
 * One per-code result from a charge reply. It holds that code's own result code beside the reply's
 * overall one.
 */
public class HMGiftCardResult {
	private String ResCode = "";
	private String GiftNo = "";
	private String GiftDate = "";
	/**
	 * Stays 0 when built by the default constructor, as in the blank result returned for an index
	 * past the end.
	 */
	private int GiftAmount = 0;
	
	/**
	 * Default 생성자
	 */
	public  HMGiftCardResult(){
	}
	
	/**
	 * 생성자
	 * @param resCode 결과코드
	 * @param giftNo 충전코드
	 * @param giftDate 충전코드 유효날짜
	 * @param giftAmount 충전 금액
	 */
	public  HMGiftCardResult(String resCode, String giftNo, String giftDate, int giftAmount){
		setResCode(resCode);
		setGiftNo(giftNo);
		setGiftDate(giftDate);
		setGiftAmount(giftAmount);
	}

	
	/**
	 * 결과코드
	 * @return
	 */
	public String getResCode() {
		return ResCode;
	}

	/**
	 * 결과코드
	 * @param resCode
	 */
	public void setResCode(String resCode) {
		ResCode = resCode;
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

	/**
	 * 충전 금액
	 * @return
	 */
	public int getGiftAmount() {
		return GiftAmount;
	}

	/**
	 * 충전 금액
	 * @param giftAmount
	 */
	public void setGiftAmount(int giftAmount) {
		GiftAmount = giftAmount;
	}
}
