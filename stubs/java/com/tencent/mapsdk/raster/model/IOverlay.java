// Stand-in for the Tencent raster (2D) map SDK's IOverlay: the common type of what is drawn on the map (Marker).
package com.tencent.mapsdk.raster.model;

public interface IOverlay {
}
