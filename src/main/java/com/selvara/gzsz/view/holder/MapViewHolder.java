/*
 * Embeds a map in a list row. The constructor creates the TextureMapView with no saved state,
 * finds the list under rec_near_ticket and configures the map once through setMapViewData. That
 * method pins the zoom at 18, shows the location dot and turns off gestures and zoom controls, so
 * the map cannot be moved by touch. animateCameraByPandding fits the camera to a set of points by
 * posting the move to the map view's queue.
 */
package com.selvara.gzsz.view.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.selvara.gzsz.R;
import com.selvara.gzsz.view.TipInfoViewLayout;

import java.util.ArrayList;
import java.util.List;

public class MapViewHolder extends RecyclerView.ViewHolder {
    TextureMapView mapView;
    /**
     * Stays null until setMapViewData runs with a non-null mapView.
     */
    public AMap mAmap;
    ArrayList<Marker> markerList = new ArrayList<Marker>();
    private MyLocationStyle myLocationStyle;

    RecyclerView recNear;
    List mapup;

    public MapViewHolder(@NonNull View itemView) {
        super(itemView);

        mapView = itemView.findViewById(R.id.item_map);
        // TextureMapView needs onCreate before use, and passing null means no saved map state is
        // restored.
        mapView.onCreate(null);
        recNear = itemView.findViewById(R.id.rec_near_ticket);
        setMapViewData(itemView.getContext());
    }


    public void upDataMaker() {


    }

    /**
     * Clears all overlays on the map and markerList, then applies the same location and UI
     * settings again, so repeated calls do not pile up state.
     */
    public void setMapViewData(Context context) {
        if (mapView != null) {
            mAmap = mapView.getMap();
            markerList.clear();
            mAmap.clear();
            myLocationStyle = new MyLocationStyle();
            //定位一次，且将视角移动到地图中心点
            myLocationStyle.interval(2000);
            myLocationStyle.myLocationType(1);
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_my_location));
            // Color.parseColor reads #AARRGGBB, so an alpha of 00 makes both the stroke and the
            // fill of the accuracy circle fully transparent.
            myLocationStyle.strokeColor(Color.parseColor("#004489EC")); //设置圆形的边框颜色
            myLocationStyle.radiusFillColor(Color.parseColor("#004489EC"));
            myLocationStyle.strokeWidth(6f); //设置圆形的边框粗细
            mAmap.setMyLocationStyle(myLocationStyle);
            mAmap.setMyLocationEnabled(true);  //展示小蓝点
            // A minimum zoom of 18, followed by zooming to 18 with all gestures off, keeps the map
            // at that level unless code moves the camera.
            mAmap.setMinZoomLevel(18);
            mAmap.moveCamera(CameraUpdateFactory.zoomTo(18));
            mAmap.getUiSettings().setAllGesturesEnabled(false);
            mAmap.getUiSettings().setZoomControlsEnabled(false);
            List<LatLng> latLngList = new ArrayList<>();
            mAmap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {


                    // Returning false reports the click as not consumed, so the map's default
                    // marker-click handling still runs.
                    return false;
                }
            });
            mAmap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

                //地图移动过程中回调
                @Override
                public void onCameraChange(CameraPosition arg0) {
                }

                //地图移动结束后回调，输出当前缩放级别
                @Override
                public void onCameraChangeFinish(CameraPosition arg0) {
                    // Logs the zoom level after each camera move, such as the one made by
                    // animateCameraByPandding.
                    Log.v("test", "当前地图缩放级别: " + arg0.zoom);
                }
            });

        }
    }

    /**
     * Fits the camera to the bounds of every point in p, using padding on the left, right and top
     * and padding2 on the bottom; for example, padding 50 and padding2 200 leave 50-pixel margins
     * on three sides and 200 at the bottom, while a null or empty p does nothing.
     */
    public void animateCameraByPandding(List<LatLng> p, final int padding, final int padding2) {
        if (p != null && p.size() != 0) {
            try {
                LatLngBounds.Builder b = LatLngBounds.builder();
                for (int i = 0; i < p.size(); i++) {
                    b.include(p.get(i));
                }
                final LatLngBounds bounds = b.build();
                // Posting runs the camera move on the UI thread after work already queued there,
                // such as a pending layout of the map view.
                mapView.post(new Runnable() {
                    public void run() {
                        try {
                            MapViewHolder.this.mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, padding, padding, padding, padding2));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a new TipInfoViewLayout, hands it the untyped data object and returns it, creating a
     * fresh view on each call.
     */
    private View getBitmapView(Context context, Object data) {

        TipInfoViewLayout mapPolionLayout = new TipInfoViewLayout(context);

        mapPolionLayout.setData(data);

        return mapPolionLayout;

    }
}
