/*
 * Shared base for the cipher classes. It stores the key, IV and print-error flag from the HMICrypt
 * setters, so subclasses implement only Encrypt and Decrypt and read key and iv directly.
 */
package com.allelor.webpg.crypt;

public abstract class HMAbstractCrypt implements HMICrypt {
	
	private boolean PrintError = false;
	protected String key = "";
	protected String iv = "";
	
	public HMAbstractCrypt(){
	}

	public abstract String Encrypt(String data);
	public abstract String Decrypt(String data);
	
	@Override
	public void setKey(String key){
		this.key = key;
	}

	@Override
	public void setIv(String iv){
		this.iv = iv;
	}	
	
	@Override
	public boolean isPrintError() {
		return PrintError;
	}

	@Override
	public void setPrintError(boolean printError) {
		PrintError = printError;
	}
	
	
}
