#!/usr/bin/env python3
"""Writes the placeholder art: one solid-colour PNG per name (no drawing, no text).
Usage: python3 build/placeholder_png.py  (from the repository root)"""
import struct, zlib, os

def png(path, w, h, rgb):
    raw = b''.join(b'\x00' + bytes(rgb) * w for _ in range(h))
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'wb').write(data)

R = 'src/main/res/'
ART = {
    # guide pages: three different colours so the pages tell apart
    'mipmap/zsz_guide_1': (360, 640, (0xF5, 0x7C, 0x00)),
    'mipmap/zsz_guide_2': (360, 640, (0x43, 0xA0, 0x47)),
    'mipmap/zsz_guide_3': (360, 640, (0x1E, 0x88, 0xE5)),
    # home tabs: grey when not selected, red when selected
    'drawable/home_tab_home_normal': (48, 48, (0x9E, 0x9E, 0x9E)),
    'drawable/home_tab_home_selected': (48, 48, (0xE7, 0x48, 0x48)),
    'drawable/home_tab_shopping_normal': (48, 48, (0xA8, 0xA8, 0xA8)),
    'drawable/home_tab_shopping_selected': (48, 48, (0xF5, 0x7C, 0x00)),
    'drawable/home_tab_zhibo_normal': (48, 48, (0x90, 0x90, 0x90)),
    'drawable/home_tab_zhibo_selected': (48, 48, (0x43, 0xA0, 0x47)),
    'drawable/home_tab_mine_normal': (48, 48, (0xB0, 0xB0, 0xB0)),
    'drawable/home_tab_mine_selected': (48, 48, (0x1E, 0x88, 0xE5)),
    # title bar back button of the login screens (dark on the white bar)
    'drawable/common_nav_return': (24, 24, (0x33, 0x33, 0x33)),
    # title bar close button of the one-key login (grey, unlike the back button)
    'drawable/common_nav_close': (24, 24, (0x75, 0x75, 0x75)),
    # the authorising app's logo in the user-auth dialog
    'drawable/share_logo_square': (56, 56, (0xE7, 0x48, 0x48)),
    # a list's empty state (light grey on the white page)
    'mipmap/ic_no_data': (120, 120, (0xE0, 0xE0, 0xE0)),
    # home ad image while loading or when it fails
    'drawable/g_home_ad_placeholder': (300, 400, (0xFF, 0xE0, 0xB2)),
}
if __name__ == '__main__':
    for name, (w, h, rgb) in ART.items():
        png(R + name + '.png', w, h, rgb)
