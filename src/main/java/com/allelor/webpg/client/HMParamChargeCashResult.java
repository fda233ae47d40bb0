/*
 * Parses the reply to a money-charge request into fields. Parse asks BaseParser to split the data
 * for the ChargeCashResult doc type and then reads the list with a running offset. It always reads
 * the result code and message, and it reads the rest only when the code equals SUCCESSCODE. The
 * charge-code section carries its own count, and each entry takes four consecutive slots. Any
 * failure is logged rather than thrown, so fields set before the failure keep their new values;
 * entries are handed out as copies.
 */
package com.allelor.webpg.client;

import com.allelor.webpg.HMAbstract;
import com.allelor.webpg.HMAbstractParamResult;

import java.util.ArrayList;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * 
 *  설 명 : 머니 충전 통보내역 클래스
 *
 */
public class HMParamChargeCashResult extends HMAbstractParamResult{
	
	private Logger logger = LogManager.getLogger(this.getClass());
	private String AllelorId = "";
	private int RemAmount = 0;
	private HMAbstract.HMChargeKind ChargeKind = null;
	private ArrayList<HMGiftCardResult> GiftCard = new ArrayList<HMGiftCardResult>();		// 두개 이상 복수 설정가능
	private String CpId = "";
	private String CpUserId = "";
	private String CpUserIp = "";
	
	@Override
	public void Parse(String data){
		
		ArrayList<String> listPacket = null;
		int nOffset = 0;
		HMAbstract.HMChargeKind chargeKind = null;
		String strChargeKind = "";
		int nChargeQty = 0;
		HMGiftCardResult gift = null;
		
		try{
			if( data == null || data.length() <= 0 ){
				throw new Exception("Parse error! Check argument.");
			}
			else{
				listPacket = BaseParser(data, HMAbstract.HMDocType.ChargeCashResult);
				
				// Fewer than two items means even the code and message cannot both be read.
				if( listPacket == null || listPacket.size() < 2 ){
					throw new Exception("Parse error! BaseParser return is null.");
				}

				nOffset = 0;
				setResCode(listPacket.get(nOffset++));
				setResMessage(listPacket.get(nOffset++));
				
				// On any other code only ResCode and ResMessage change; every other field keeps
				// its previous value.
				if(getResCode().equals(SUCCESSCODE)) {
					setAllelorId(listPacket.get(nOffset++));
					// parseInt throws NumberFormatException on a non-numeric amount, which the
					// catch below logs, ending the parse at this point.
					setRemAmount(Integer.parseInt(listPacket.get(nOffset++)));
					strChargeKind = listPacket.get(nOffset++);
					
					if( strChargeKind == null || strChargeKind.trim().equals("") ){
						throw new Exception("Is null or empty receive ChargeKind!!");
					}
					else{
						// The received text is compared with each constant's toString; if nothing
						// matches, chargeKind stays null and the parse is aborted below.
						for (HMAbstract.HMChargeKind kind : HMAbstract.HMChargeKind.values()) {
							if( kind.toString().equals(strChargeKind) ){
								chargeKind = kind;
								break;
							}
						}

						if( chargeKind == null ){
							throw new Exception("Unknown ChargeKind!");
						}
						else{
							setChargeKind(chargeKind);
						}
					}
					
					nChargeQty = Integer.parseInt(listPacket.get(nOffset++));
					
					// The list is replaced before the loop, so a parse that fails midway leaves
					// only the entries read so far.
					GiftCard = null;
					GiftCard = new ArrayList<HMGiftCardResult>();
					
					// nChargeQty만큼 돌면서 ResCode, GiftNo, GiftDate, GiftAmount을 가져옵시다.
					for (int i=0; i < nChargeQty; i++) {
						gift = null;
						// Arguments are evaluated left to right, so each entry reads result code,
						// number, date and amount from four slots in turn. With a count of 2 read
						// at offset 5, the entries use slots 6–9 and 10–13, and CpId is read at
						// 14.
						gift = new HMGiftCardResult(
								listPacket.get(nOffset++), listPacket.get(nOffset++), listPacket.get(nOffset++), Integer.parseInt(listPacket.get(nOffset++))
						);
						GiftCard.add(gift);
					}
					
					// The trailing fields follow the last entry; if the list is shorter than the
					// count implies, get throws and the catch logs it.
					setCpId(listPacket.get(nOffset++));
					setCpUserId(listPacket.get(nOffset++));
					setCpUserIp(listPacket.get(nOffset++));
					setReserved01(listPacket.get(nOffset++));
					setReserved02(listPacket.get(nOffset++));
				}
			}
		}
		catch (Exception e) {
			logger.fatal("\uc218\uc2e0 \ud328\ud0b7 \ud574\ub3c5 \uc624\ub958", e);
			if( isPrintError() ){
				e.printStackTrace();
			}
		}
		finally{
			listPacket = null;
			gift = null;
		}
	}
	
	public String getAllelorId() {
		return AllelorId;
	}
	public void setAllelorId(String allelorId) {
		AllelorId = allelorId;
	}
	public int getRemAmount() {
		return RemAmount;
	}
	public void setRemAmount(int remAmount) {
		RemAmount = remAmount;
	}
	public HMAbstract.HMChargeKind getChargeKind() {
		return ChargeKind;
	}
	public void setChargeKind(HMAbstract.HMChargeKind chargeKind) {
		ChargeKind = chargeKind;
	}
	public String getCpId() {
		return CpId;
	}
	public void setCpId(String cpId) {
		CpId = cpId;
	}
	public String getCpUserId() {
		return CpUserId;
	}
	public void setCpUserId(String cpUserId) {
		CpUserId = cpUserId;
	}
	public String getCpUserIp() {
		return CpUserIp;
	}
	public void setCpUserIp(String cpUserIp) {
		CpUserIp = cpUserIp;
	}

	/**
	 * 충전코드 갯수
	 * @return
	 */
	public int getGiftQty() {
		return GiftCard == null ? 0 : GiftCard.size();
	}

	/**
	 * Get 충전코드 리스트
	 * @return
	 */
	public ArrayList<HMGiftCardResult> getGiftCard() {
		// Each entry is rebuilt field by field, so changing the returned objects does not touch
		// this result.
		ArrayList<HMGiftCardResult> rtn = new ArrayList<HMGiftCardResult>();
		
		HMGiftCardResult gift = null;
		int nCnt = 0;
		
		if( GiftCard != null ){
			nCnt = GiftCard.size();
			
			for(int i=0; i < nCnt; i++){
				gift = null;
				gift = new HMGiftCardResult();
				gift.setResCode(GiftCard.get(i).getResCode());
				gift.setGiftNo(GiftCard.get(i).getGiftNo());
				gift.setGiftDate(GiftCard.get(i).getGiftDate());
				gift.setGiftAmount(GiftCard.get(i).getGiftAmount());

				rtn.add(gift);
			}
		}

		gift = null;
		return rtn;
	}

	/**
	 * Get 충전코드 by index
	 * @param n
	 * @return
	 */
	public HMGiftCardResult getGiftCard(int n) {
		HMGiftCardResult rtn = new HMGiftCardResult();
		
		// As on the request side, an index past the end returns an empty result with amount 0
		// instead of throwing.
		if( GiftCard != null && GiftCard.size() - 1 >= n){
			rtn.setResCode(GiftCard.get(n).getResCode());
			rtn.setGiftNo(GiftCard.get(n).getGiftNo());
			rtn.setGiftDate(GiftCard.get(n).getGiftDate());
			rtn.setGiftAmount(GiftCard.get(n).getGiftAmount());
		}

		return rtn;
	}
}
