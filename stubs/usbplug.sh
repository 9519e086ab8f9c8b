#!/bin/bash
# Stand-in for the robot's USB script (/root/usbplug.sh): it formats nothing, it only says what it
# would format, and succeeds.
echo "usbplug.sh: would $1 the USB drive as $2"
exit 0
