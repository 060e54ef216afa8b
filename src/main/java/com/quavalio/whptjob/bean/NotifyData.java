package com.quavalio.whptjob.bean;

/**
 * What a parent pushes down to a fragment through BaseFragment.ChangeDataByParent.
 */
public class NotifyData {
}
