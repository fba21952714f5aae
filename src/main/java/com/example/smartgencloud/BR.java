/*
 * App assigns brvData to BRV.modelId, so BRV binds every row model through this id.
 */
package com.example.smartgencloud;

/**
 * The data binding variable ids of the app's layouts (generated in a normal build; the ids are the
 * ones DataBinderMapperImpl.InnerBrLookup names). brvData is the row model BRV hands to a row.
 */
public class BR {
  public static final int brvData = 1;
}
