package com.example.fansonlib.base;

/**
 * Base of the repository-style models; it is a BaseModel, so a view model can hold it as its model.
 */
public class BaseRepository extends BaseModel {
}
