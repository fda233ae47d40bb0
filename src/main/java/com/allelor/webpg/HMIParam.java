package com.allelor.webpg;

/*
 * WebPG 구현 전송 전문 IMPL 클래스들이 구현에 따라야 하는 규격을 정의한 인터페이스
 * 각 전송 전문 클래스의 구현은 본 파일을 import 한 후 Implements 하여 전송 전문 형태로 정의하고
 * HMAbstractParam 을 extends 클래스 상속 받아야 함 
 *
 */
public interface HMIParam {
	
	/**
	 * 각 전송 전문별 Send 메소드 구현
	 * Abstract로 작성되어 있는 전송 전문 Abstract 클래스에는 공통으로 사용되어지는 메소드를 구현하여
	 * 본 메소드에서도 해당 공통 사용 메소드를 이용하여 소스코드 중복을 줄이는 형태로 구현해야 함
	 * 
	 * @return 각 전송 전문별 규격에 따른 전송 결과 전문
	 */
	public String Send();
	
	
	/**
	 * 에러 메시지 출력 여부
	 * @return 에러 메시지 출력 여부 출력하면 true 아니면 false
	 */
	public boolean isPrintError();
	
	/**
	 * 에러 메시지 출력 설정 메소드
	 * @param printError 에러 메시지 출력 설정 변수
	 */
	public void setPrintError(boolean printError);


	/**
	 * WebPG 접속 서버 IP 주소 리턴
	 * @return WebPg 서버 IP 주소
	 */
	public String getServerIP();

	/**
	 * WebPg 서버 IP 주소 설정 메소드
	 * @param serverIP WebPg 서버 IP 주소
	 */
	public void setServerIP(String serverIP);

	/**
	 * WebPG 접속 서버 PORT 리턴
	 * @return 접속 PORT 정보
	 */
	public int getServerPort();

	/**
	 * WebPg 서버 PORT 설정 메소드
	 * @param serverPort WebPg 서버 PORT
	 */
	public void setServerPort(int serverPort);
	
	/**
	 * WebPg 서버와 통신할 캐릭터 셋 리턴
	 * @return WebPg 서버와 통신할 캐릭터 셋
	 */
	public String getServerCharSet();
	
	/**
	 * 핫키 설정 메소드
	 * @param cryptKey 핫키 설정 문자열
	 */
	public void setCryptKey(String cryptKey);
	
	public void setCryptIv(String cryptIv);
	
	/**
	 * 사용할 MerchantId 리턴
	 * @return 사용할 MerchantId
	 */
	public String getMerchantId();
	
	/**
	 * 사용할 MerchantId 설정 메소드
	 * @param merchantId 사용할 MerchantId
	 */
	public void setMerchantId(String merchantId);	
	
	
	
	public String getReserved01();
	public void setReserved01(String reserved01);	
	
	public String getReserved02();
	public void setReserved02(String reserved02);
	
}
