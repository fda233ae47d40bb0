/*
 * Sends one text request line to a configured TCP server and returns the first reply line, or an
 * error string on failure. Callers set the server fields through the setters before calling Send.
 * Each Send call opens a new socket, writes the packet, reads one line, and closes the reader,
 * writer and socket in finally. Failures come back as a return value beginning with six carets,
 * not as exceptions.
 */
package com.allelor.webpg.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class HMSocket {

	/*************************************************
	 * CONSTRUCT
	*************************************************/
	//로그
	private Logger logger = LogManager.getLogger(getClass());

	//출력 여부
	private boolean PrintError = false;			//Error Print...(default:false)
	private String ServerIP = null;				//서버 IP
	/**
	 * Default port, used unless setServerPort is called; Send refuses any port of zero or below.
	 */
	private int ServerPort = 9006;				//서버 Port
	/**
	 * Used for both the writer and the reader; an unknown charset name makes stream setup fail,
	 * which is reported as P901.
	 */
	private String ServerCharSet = "CP949";					//패킷 Char Set
	/**
	 * Applied only when positive; zero or a negative value leaves the socket's default read
	 * behaviour.
	 */
	private int SocketTimeout = 15000;			//소켓 Read Timeout (ms)

	/*************************************************
	 * PROCESS
	*************************************************/
	public HMSocket() {}

	/**
	 * 소켓 전송
	 * 실패 시 "^^^^^^" + 에러코드 + "^" + 에러메세지 반환
	 */
	public String Send(String packet){

		String rtn = "";

		// Declared outside the try so the finally block can close whatever was opened.
		Socket s = null;
		BufferedWriter bw = null;
		BufferedReader br = null;

		String rcvData = null;
		// An empty ErrCode means success; each inner catch sets the code before rethrowing, so the
		// outer catch only logs.
		String ErrCode = "";
		String ErrMsg = "";


		try {

			// A null or empty IP, or a port of zero or below, skips connecting and gives P900
			// without a log entry.
			if ( getServerIP() != null && !getServerIP().equals("") && getServerPort() > 0 ){

				try {
					s = new Socket(getServerIP(),getServerPort());
					if ( getSocketTimeout() > 0 ) s.setSoTimeout(getSocketTimeout());
					bw = new BufferedWriter(new OutputStreamWriter(s.getOutputStream(), getServerCharSet()));
					br = new BufferedReader(new InputStreamReader(s.getInputStream(), getServerCharSet()));
				} catch (Exception e) {
					ErrCode = "P901";
					ErrMsg = "Connection Failure With Happymony CLIENT DAEMON";
					throw new Exception(ErrMsg);
				}

				try {

					// Request
					bw.write(packet);
					// Ends the request with the platform line separator.
					bw.newLine();
					bw.flush();
				} catch (Exception e) {
					ErrCode = "P902";
					ErrMsg = "Sending Request Packet To Happymony CLIENT DAEMON Failure";
					throw new Exception(ErrMsg);
				}

				try {

					// Response
					// Only the first reply line is returned, so the response must fit on one line.
					rcvData = br.readLine();	//서버에서 응답 메세지 받음
					// A closed stream (null) or a blank line counts as a receive failure, P903.
					if ( rcvData == null || rcvData.equals("") )
						throw new Exception("Null receive data");

				} catch (Exception e) {
					ErrCode = "P903";
					ErrMsg = "Receiving Request Packet From Happymony CLIENT Failure";
					throw new Exception(ErrMsg);
				}
			} else {
				ErrCode = "P900";
				ErrMsg = "Check server ip and port!";
			}
		} catch (Exception e) {
			logger.warn("소켓 전송 실패", e);
		} finally {
			// Each close has its own try, so a failure closing one object still lets the others
			// close.
			try {if (br  != null) br.close();} catch(IOException e) {
				logger.warn("BufferedReader 객체 해제 오류", e);
				if ( isPrintError() ) e.printStackTrace();
			} finally {br = null;}
			try {if (bw  != null) bw.close();} catch (IOException e) {
				logger.warn("BufferedWriter 객체 해제 오류", e);
				if ( isPrintError() ) e.printStackTrace();
			} finally {bw = null;}
			try {if (s   != null) s.close();}  catch(IOException e) {
				logger.warn("Socket 객체 해제 오류", e);
				if ( isPrintError() ) e.printStackTrace();
			} finally {s = null;}
		}

		if ( ErrCode == null || ErrCode.equals("") ){
			rtn = rcvData;
		} else {
			// For example, a failed write returns "^^^^^^P902^Sending Request Packet To Happymony
			// CLIENT DAEMON Failure".
			rtn = "^^^^^^" + ErrCode + "^" + ErrMsg;
		}

		return rtn;
	}

	/*************************************************
	 * SETTER & GETTER
	*************************************************/
	public boolean isPrintError() {
		return PrintError;
	}
	public void setPrintError(boolean printError) {
		// Only controls stack-trace printing for errors raised while closing.
		PrintError = printError;
	}
	public void setServerIP(String serverIP) {
		ServerIP = serverIP;
	}
	public String getServerIP() {
		return ServerIP;
	}
	public void setServerPort(int serverPort) {
		ServerPort = serverPort;
	}
	public int getServerPort() {
		return ServerPort;
	}
	public int getSocketTimeout() {
		return SocketTimeout;
	}
	public void setSocketTimeout(int socketTimeout) {
		SocketTimeout = socketTimeout;
	}
	public String getServerCharSet() {
		return ServerCharSet;
	}
	public void setServerCharSet(String serverCharSet) {
		ServerCharSet = serverCharSet;
	}
}
