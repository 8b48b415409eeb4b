package com.jd.lib.ordercenter.core.model;

/**
 * Text fields start null; isHaveCardInfo starts false until assigned.
 */
public class SendWord {
	public String from;//谁的留言的文字位置
	
	public String to;//对谁留言的文字内容
	
	public String content;// 留言内容
	
	public boolean isHaveCardInfo;// 差异字段(true/false) ,默认false,"否"
}
