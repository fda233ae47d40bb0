/*
 * Pass-through cipher: both directions return the input unchanged and ignore the key and IV.
 */
package com.allelor.webpg.crypt;

public class HMPlain extends HMAbstractCrypt {
	public HMPlain(){
	}
	
	@Override
	public String Encrypt(String data){
		return data;
	}
	
	@Override
	public String Decrypt(String data){
		return data;
	}
	
}
