#!/usr/bin/env python3
"""Writes the home tab's placeholder art (solid-colour PNGs), like placeholder_png.py.
Usage: PYTHONPATH=build python3 build/placeholder_png_home.py  (from the repository root)"""
from placeholder_png import png, R

ART = {
    # the channel strip's tips image while loading (light on the red header)
    'drawable/search_help': (24, 24, (0xFF, 0xCC, 0xBC)),
    # wide ad image while loading
    'mipmap/glide_rectangle_horizontal_default': (320, 120, (0xFF, 0xE0, 0xB2)),
    # source badges of the CPS goods: one colour per shop platform
    'drawable/cps_source_tao': (16, 16, (0xFF, 0x50, 0x00)),
    'drawable/cps_source_jd': (16, 16, (0xE1, 0x25, 0x1B)),
    'drawable/cps_source_pdd': (16, 16, (0xE0, 0x2E, 0x24)),
    'drawable/cps_source_happy': (16, 16, (0x8E, 0x24, 0xAA)),
    'drawable/vph': (16, 16, (0xF1, 0x0C, 0x80)),
    # rank badges of the good shops, first to sixth: gold, silver, bronze, then greys
    'drawable/top1': (20, 20, (0xF9, 0xA8, 0x25)),
    'drawable/top2': (20, 20, (0xB0, 0xBE, 0xC5)),
    'drawable/top3': (20, 20, (0xBF, 0x80, 0x40)),
    'drawable/top4': (20, 20, (0x90, 0x90, 0x90)),
    'drawable/top5': (20, 20, (0xA0, 0xA0, 0xA0)),
    'drawable/top6': (20, 20, (0xB0, 0xB0, 0xB0)),
    # middle coupon card backgrounds by coupon type (plain and super): each type its own colour
    'drawable/middle_coupon': (160, 80, (0xFF, 0xEB, 0xEE)),
    'drawable/middle_manjian': (160, 80, (0xFF, 0xF3, 0xE0)),
    'drawable/middle_manfan': (160, 80, (0xE8, 0xF5, 0xE9)),
    'drawable/middle_zhekou': (160, 80, (0xE3, 0xF2, 0xFD)),
    'drawable/middle_dixian': (160, 80, (0xF3, 0xE5, 0xF5)),
    'drawable/middle_duihuan': (160, 80, (0xFF, 0xF8, 0xE1)),
    'drawable/middle_super_coupon': (160, 80, (0xFF, 0xCD, 0xD2)),
    'drawable/middle_super_manjian': (160, 80, (0xFF, 0xE0, 0xB2)),
    'drawable/middle_super_zhekou': (160, 80, (0xBB, 0xDE, 0xFB)),
    'drawable/middle_super_dixian': (160, 80, (0xE1, 0xBE, 0xE7)),
    # a "full reduction" goods card background
    'drawable/coupons_manjianbg': (120, 60, (0xFF, 0xEC, 0xB3)),
    # the divider between the coupon block's tabs
    'drawable/layout_divider_vertical': (1, 16, (0xDD, 0xDD, 0xDD)),
    # the user's own position on the map
    'drawable/icon_my_location': (24, 24, (0x1E, 0x88, 0xE5)),
    # the Taobao logo of the CPS authorisation dialog
    'mipmap/icon_taobao_radius': (48, 48, (0xFF, 0x50, 0x00)),
    # the older home fragment's section pictures, one colour each
    'mipmap/a_material_1': (120, 120, (0xEF, 0x9A, 0x9A)),
    'mipmap/a_material_2': (120, 120, (0xF4, 0x8F, 0xB1)),
    'mipmap/a_material_3': (120, 120, (0xCE, 0x93, 0xD8)),
    'mipmap/a_material_4': (120, 120, (0x9F, 0xA8, 0xDA)),
    'mipmap/a_material_5': (120, 120, (0x90, 0xCA, 0xF9)),
    'mipmap/a_material_6': (120, 120, (0x80, 0xDE, 0xEA)),
    'mipmap/a_material_7': (120, 120, (0xA5, 0xD6, 0xA7)),
    'mipmap/a_material_8': (104, 134, (0xFF, 0xE0, 0x82)),
    'mipmap/a_material_9': (103, 132, (0xFF, 0xCC, 0x80)),
    'mipmap/a_material_11': (107, 66, (0xBC, 0xAA, 0xA4)),
}
if __name__ == '__main__':
    for name, (w, h, rgb) in ART.items():
        png(R + name + '.png', w, h, rgb)
