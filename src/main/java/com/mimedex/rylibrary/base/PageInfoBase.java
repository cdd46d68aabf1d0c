/*
 * Plain public fields holding one page of results together with page and total counts.
 */
package com.mimedex.rylibrary.base;

import java.util.List;

/**
 * 通用分页list结果接收类
 */
public class PageInfoBase<T> {
	public int pageNum;
	public int currentPage;
	public int totalPage;
	public int totalCount;
	public List<T> result;
}
