#!/usr/bin/env python3
"""Writes the placeholder art of the location, good-shop and category screens (solid PNGs, as
build/placeholder_png.py does). Usage: python3 build/placeholder_png_places.py (from the repository root)"""
import os, sys
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from placeholder_png import png, R

ART = {
    # back buttons of the title bars: dark grey on the white bar
    'mipmap/icon_return': (24, 24, (0x55, 0x55, 0x55)),
    # hot-city tag: light orange when chosen, light grey otherwise (dark text stays readable)
    'drawable/shape_tag_bg_selected': (16, 16, (0xFF, 0xE8, 0xD2)),
    'drawable/shape_tag_bg_f7': (16, 16, (0xF7, 0xF7, 0xF7)),
    # image placeholders while loading or when an image fails: a wide banner and a square
    'mipmap/glide_banner_default': (375, 150, (0xFF, 0xE0, 0xB2)),
    'mipmap/glide_square_default': (64, 64, (0xE0, 0xE0, 0xE0)),
}
if __name__ == '__main__':
    for name, (w, h, rgb) in ART.items():
        png(R + name + '.png', w, h, rgb)
    # images the backend stand-in serves (good-shop banner, shop and brand logos)
    png('stubs/server/data/static/shop_banner.png', 375, 150, (0x4F, 0xC3, 0xF7))
    png('stubs/server/data/static/shop_logo.png', 64, 64, (0x81, 0xC7, 0x84))
